/*
 * Suspend lambda that writes one captured float into a Compose MutableState and finishes with Unit
 * without suspending. invoke casts its arguments and runs a fresh copy made by create.
 */
package co.garrebex.base.ui.features.splash;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SplashSetFloatLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the boxed float. Callers that read it expect a Float.
     */
    public final MutableState state;

    /**
     * Fixed at construction and copied to every instance create makes.
     */
    public final float value;

    public SplashSetFloatLambda(float value, MutableState state, Continuation completion) {
        super(2, completion);
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_t = (CoroutineScope) p1;
        Continuation p2_t = (Continuation) p2;
        // Each call runs on a new instance, so the instance that was invoked is never the one that
        // runs.
        return ((SplashSetFloatLambda) create(p1_t, p2_t)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p2, Continuation completion) {
        // The scope argument p2 is ignored; only value, state and completion carry over.
        SplashSetFloatLambda splashSetFloatLambda = new SplashSetFloatLambda(value, state, completion);
        return splashSetFloatLambda;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        D1_2.t($result);
        // Boxes the float so it can go into the untyped MutableState.
        Float value2 = value;
        state.setValue(value2);
        return Unit.INSTANCE;
    }
}
