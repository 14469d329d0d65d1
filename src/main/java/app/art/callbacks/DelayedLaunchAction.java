/*
 * Builds a DelayedRequestContinuation from the pager state and the integer controller. It passes
 * the continuation, with the coroutine scope held in state, to Xf.H_2.B and returns ne.C_2.a.
 */
package app.art.callbacks;

public final class DelayedLaunchAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final kotlinx.coroutines.CoroutineScope state;
    public final androidx.compose.foundation.pager.PagerState store;
    public final int controller;

    public DelayedLaunchAction(kotlinx.coroutines.CoroutineScope state, androidx.compose.foundation.pager.PagerState store, int controller, int variant) {
        this.variant = variant;
        this.state = state;
        this.store = store;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // The branches differ only in the trailing argument. Variants 0 and 1 pass their own
        // number and every other variant passes 2, so variant 5 acts like variant 2.
        switch (this.variant) {
            case 0: {
                DelayedRequestContinuation delayedRequestContinuation = new DelayedRequestContinuation(this.store, this.controller, null, 0);
                // No dispatcher is given here: the second argument is null and the last is 3.
                Xf.H_2.B(this.state, null, delayedRequestContinuation, 3);
                break;
            }
            case 1: {
                DelayedRequestContinuation delayedRequestContinuation = new DelayedRequestContinuation(this.store, this.controller, null, 1);
                Xf.H_2.B(this.state, null, delayedRequestContinuation, 3);
                break;
            }
            default: {
                DelayedRequestContinuation delayedRequestContinuation = new DelayedRequestContinuation(this.store, this.controller, null, 2);
                Xf.H_2.B(this.state, null, delayedRequestContinuation, 3);
                break;
            }
        }
        return ne.C_2.a;
    }
}
