/*
 * Runs a one-step suspend body that calls the owner's onDone callback once and then finishes with
 * Unit. invoke casts its two arguments to a scope and a continuation, builds a fresh instance
 * through create, and runs that instance's invokeSuspend with Unit. The body never suspends, so
 * the Unit result comes back directly to the caller.
 */
package co.garrebex.base.ui.features.result.feedback;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Calls the owner's onDone callback when run; both variants do the same.
 */
public final class FeedbackResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 is kept as is; create turns any other value into 1, and neither branch changes the
     * behaviour.
     */
    public final int switchIndex;

    /**
     * Shared by every copy made by create, so each run calls the same onDone.
     */
    public final SubmitFeedback owner;

    public FeedbackResetLambda(SubmitFeedback owner, Continuation completion, int switchIndex) {
        super(2, completion);
        this.switchIndex = switchIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.switchIndex;
        // A first argument that is not a CoroutineScope, or a second that is not a Continuation,
        // throws ClassCastException here.
        CoroutineScope p1_t = (CoroutineScope) p1;
        Continuation p2_t = (Continuation) p2;
        switch (i) {
            case 0:
                return ((FeedbackResetLambda) create(p1_t, p2_t)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FeedbackResetLambda) create(p1_t, p2_t)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object p2, Continuation completion) {
        int i = this.switchIndex;
        switch (i) {
            case 0:
                return new FeedbackResetLambda(owner, completion, 0);
            default:
                return new FeedbackResetLambda(owner, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        SubmitFeedback owner = this.owner;
        switch (i) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t($result);
                // Runs synchronously inside invokeSuspend, so any exception from onDone ends this
                // coroutine with that exception.
                owner.onDone.invoke();
                return unit;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t($result);
                owner.onDone.invoke();
                return unit;
        }
    }
}
