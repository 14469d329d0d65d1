package app.startup;

import com.google.android.gms.internal.measurement.D1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import m0.b_2;

/**
 * Suspend function whose kind picks the body: 0 and 1 run an action and then set initDone, while 2
 * updates a b_2 from owner.
 *
 * Out of the build: StartupSuspendFunction's kind 2 (kinds 0 and 1 are built in
 * StartupSuspendFunction.java), moved here as it was. It calls Compose Animatable's internal
 * members (b_2 is a Kotlin type alias Java can't name); nothing in the tree builds kind 2 (README).
 */
public final class StartupSuspendFunctionUnbuilt extends SuspendLambda implements Function1 {
    public final int kind;
    public final Object action;
    public final Object owner;

    public StartupSuspendFunctionUnbuilt(Object action, Object owner, Continuation continuation, int i) {
        super(1, continuation);
        this.kind = i;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (kind) {
            default:
                return new StartupSuspendFunctionUnbuilt((b_2) action, owner, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object completion) {
        int i = kind;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            default:
                // A fresh copy runs on every invoke, and Unit is returned whatever the body
                // yields.
                StartupSuspendFunctionUnbuilt startupSuspendFunction3 = (StartupSuspendFunctionUnbuilt) create(continuation);
                Unit unit3 = Unit.INSTANCE;
                startupSuspendFunction3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        Object ownerValue = owner;
        Object actionValue = action;
        switch (i) {
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                // b_2.a is applied before the value is computed; that value is then written to
                // both c.b and e so they match.
                b_2 animatableFloat = (b_2) actionValue;
                b_2.a(animatableFloat);
                Object value = animatableFloat.d(ownerValue);
                animatableFloat.c.b.setValue(value);
                animatableFloat.e.setValue(value);
                return unit;
        }
    }
}
