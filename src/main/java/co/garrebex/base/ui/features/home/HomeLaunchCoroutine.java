/*
 * Suspend block that, when run, checks the launched flag and, only if it is false, hands a
 * HomeSuspendLambda built from three shared MutableState holders to H_2.B along with the captured
 * scope. create copies every captured value into a fresh instance bound to the new continuation,
 * and invoke calls create and then invokeSuspend, so each run uses its own instance while sharing
 * the same state holders.
 */
package co.garrebex.base.ui.features.home;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import Xf.H_2;
import com.google.android.gms.internal.measurement.D1_2;
import ne.C_2;

public final class HomeLaunchCoroutine extends te.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean launched;

    public final CoroutineScope scope;

    public final MutableState loading;

    public final MutableState prompt;

    public final MutableState styles;

    public HomeLaunchCoroutine(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.launched = z;
        this.scope = coroutineScope;
        // Mind the order: the first state argument becomes prompt, the second styles and the third
        // loading, and create passes them back in that same order.
        this.prompt = mutableState;
        this.styles = mutableState2;
        this.loading = mutableState3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HomeLaunchCoroutine(this.launched, this.scope, this.prompt, this.styles, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeLaunchCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        D1_2.t(obj);
        if (!this.launched) {
            H_2.B(this.scope, null, new HomeSuspendLambda(this.prompt, this.styles, this.loading, null, 0), 3);
        }
        return C_2.a;
    }
}
