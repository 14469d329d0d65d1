package co.garrebex.base.ui.features.home;

import O0.a0_2;
import Xf.F_2;
import Xf.H_2;
import com.google.android.gms.internal.measurement.D1_2;
import ne.C_2;

/**
 * Two-argument suspend block that starts the prompt, styles and loading job only while the
 * launched flag is false.
 */
public final class HomeLaunchCoroutine extends te.i_2 implements Be.n_2 {
    public final boolean launched;

    public final F_2 scope;

    public final a0_2 loading;

    public final a0_2 prompt;

    public final a0_2 styles;

    public HomeLaunchCoroutine(boolean z, F_2 coroutineScope, a0_2 mutableState, a0_2 mutableState2, a0_2 mutableState3, re.d_2 continuation) {
        super(2, continuation);
        this.launched = z;
        this.scope = coroutineScope;
        this.prompt = mutableState;
        this.styles = mutableState2;
        this.loading = mutableState3;
    }

    @Override
    public final re.d_2 create(Object obj, re.d_2 continuation) {
        // Arguments go in the constructor's order: prompt, styles, loading. Swapping them would
        // cross the three states in the copy.
        return new HomeLaunchCoroutine(this.launched, this.scope, this.prompt, this.styles, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeLaunchCoroutine) create((F_2) obj, (re.d_2) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        se.a_2 coroutineSingletons = se.a_2.COROUTINE_SUSPENDED;
        D1_2.t(obj);
        // When launched is true nothing starts and the block completes at once.
        if (!this.launched) {
            // The result of the launch is ignored, so this block returns without waiting for the
            // job.
            H_2.B(this.scope, null, new HomeSuspendLambda(this.prompt, this.styles, this.loading, null, 0), 3);
        }
        return C_2.a;
    }
}
