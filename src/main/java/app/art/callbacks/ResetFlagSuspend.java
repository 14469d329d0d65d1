/*
 * Runs one of six short coroutine bodies, chosen by variant, that may pop the navigation back
 * stack. Variant 3 pops only when the StorekitState in controller reports premium, and variant 4
 * pops when it reports premium or remove-ads. Every other variant sets controller to false and
 * then pops. create clones the instance with a new completion, and invoke runs the clone's body
 * straight away. controller is written as a Boolean in the flag variants but read as a
 * StorekitState in variants 3 and 4, so each caller must pair a variant with a matching state.
 */
package app.art.callbacks;

import app.startup.StorekitState;
import com.google.android.gms.internal.measurement.D1_2;

public final class ResetFlagSuspend extends te.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int variant;
    public final androidx.navigation.NavController state;
    public final androidx.compose.runtime.MutableState controller;

    public ResetFlagSuspend(androidx.navigation.NavController state, androidx.compose.runtime.MutableState controller, kotlin.coroutines.Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
                // Every branch passes the incoming result to D1_2.t before it touches any state.
                D1_2.t(result);
                // The flag is cleared before popBackStack, so the state already reads false when
                // the screen is removed.
                this.controller.setValue(Boolean.FALSE);
                this.state.popBackStack();
                return ne.C_2.a;
            case 3:
                D1_2.t(result);
                // The cast fails if controller holds anything but a StorekitState. When isPremium
                // is false nothing happens and the stack is left as it is.
                if (((StorekitState) this.controller.getValue()).isPremium()) {
                    this.state.popBackStack();
                }
                return ne.C_2.a;
            case 4:
                D1_2.t(result);
                // Either isPremium or isRemoveAds being true causes a single pop; with both false
                // the screen stays.
                if (((StorekitState) this.controller.getValue()).isPremium() || ((StorekitState) this.controller.getValue()).isRemoveAds()) {
                    this.state.popBackStack();
                }
                return ne.C_2.a;
            default:
                D1_2.t(result);
                this.controller.setValue(Boolean.FALSE);
                this.state.popBackStack();
                return ne.C_2.a;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each case rebuilds the instance with the same state, controller and variant, except that
        // the default writes 5. A variant of 9 is therefore cloned as 5, which runs the same
        // flag-and-pop body as 9 did; the value argument is not used.
        switch (this.variant) {
            case 0: {
                ResetFlagSuspend lambda = new ResetFlagSuspend(this.state, this.controller, completion, 0);
                return lambda;
            }
            case 1: {
                ResetFlagSuspend lambda = new ResetFlagSuspend(this.state, this.controller, completion, 1);
                return lambda;
            }
            case 2: {
                ResetFlagSuspend lambda = new ResetFlagSuspend(this.state, this.controller, completion, 2);
                return lambda;
            }
            case 3: {
                ResetFlagSuspend lambda = new ResetFlagSuspend(this.state, this.controller, completion, 3);
                return lambda;
            }
            case 4: {
                ResetFlagSuspend lambda = new ResetFlagSuspend(this.state, this.controller, completion, 4);
                return lambda;
            }
            default: {
                ResetFlagSuspend lambda = new ResetFlagSuspend(this.state, this.controller, completion, 5);
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        switch (this.variant) {
            case 0: {
                ResetFlagSuspend lambda = (ResetFlagSuspend) create(coroutineScope, continuation);
                Object unit = ne.C_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ResetFlagSuspend lambda = (ResetFlagSuspend) create(coroutineScope, continuation);
                Object unit = ne.C_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ResetFlagSuspend lambda = (ResetFlagSuspend) create(coroutineScope, continuation);
                Object unit = ne.C_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ResetFlagSuspend lambda = (ResetFlagSuspend) create(coroutineScope, continuation);
                Object unit = ne.C_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                ResetFlagSuspend lambda = (ResetFlagSuspend) create(coroutineScope, continuation);
                Object unit = ne.C_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                ResetFlagSuspend lambda = (ResetFlagSuspend) create(coroutineScope, continuation);
                Object unit = ne.C_2.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }
}
