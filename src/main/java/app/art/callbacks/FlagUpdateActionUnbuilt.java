/*
 * A two-argument suspend lambda that, once resumed, sets the held state to 1.0F and completes with
 * Unit. It never suspends, since no path returns COROUTINE_SUSPENDED. Whatever mode the
 * constructor stores, the switch has only a default branch, so every mode takes the same path.
 */
package app.art.callbacks;

import com.google.android.gms.internal.measurement.D1_2;

import app.ui.draw.SpinnerComposables;
import O0.a0_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * FlagUpdateAction's default, moved as it was (out of the build: it reads SpinnerComposables,
 * which stays out); modes 0 to 5 are built in FlagUpdateAction.
 */
public final class FlagUpdateActionUnbuilt extends SuspendLambda implements Function2 {
    public final int mode;
    public final a0_2 flagState;

    public FlagUpdateActionUnbuilt(a0_2 mutableState, Continuation continuation2, int i2) {
        // The 2 passed to the superclass is the lambda's arity, matching the two arguments
        // Function2 takes.
        super(2, continuation2);
        this.mode = i2;
        this.flagState = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.mode;
        a0_2 mutableState = this.flagState;
        switch (i2) {
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                D1_2.t(obj);
                float defaultSize = SpinnerComposables.DEFAULT_SIZE;
                mutableState.setValue(1.0F);
                return unit;
        }
    }
}
