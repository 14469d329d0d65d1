/*
 * Clears focus without forcing it, then hands an ArtUiContinuation built from the bottom sheet
 * state to Xf.H_2.B on the held scope. Variant 0 uses the tag "I2IResult" and code 5; every other
 * variant uses "T2IResult" and code 8.
 */
package app.art.callbacks;

import app.art.ui.ArtUiContinuation;

public final class ResultDeliveryAction implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the merged callbacks this instance runs.
    public final int variant;
    public final androidx.compose.ui.focus.FocusManager permissionHandler;
    public final kotlinx.coroutines.CoroutineScope state;
    public final androidx.compose.material.ModalBottomSheetState controller;

    public ResultDeliveryAction(androidx.compose.ui.focus.FocusManager permissionHandler, kotlinx.coroutines.CoroutineScope state, androidx.compose.material.ModalBottomSheetState controller, int variant) {
        this.variant = variant;
        this.permissionHandler = permissionHandler;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Any Exception from clearFocus is caught: the tag is passed to Eg.a_2.a.n and
                // A.d_2.f is called. Execution then goes on to start the continuation whether or
                // not focus was cleared.
                try {
                    this.permissionHandler.clearFocus(false);
                } catch (Exception e) {
                    Eg.a_2.a.n("I2IResult");
                    A.d_2.f();
                }
                ArtUiContinuation artUiContinuation = new ArtUiContinuation(this.controller, null, 5);
                Xf.H_2.B(this.state, null, artUiContinuation, 3);
                break;
            }
            default: {
                try {
                    this.permissionHandler.clearFocus(false);
                } catch (Exception e) {
                    Eg.a_2.a.n("T2IResult");
                    A.d_2.f();
                }
                ArtUiContinuation artUiContinuation = new ArtUiContinuation(this.controller, null, 8);
                Xf.H_2.B(this.state, null, artUiContinuation, 3);
                break;
            }
        }
        return ne.C_2.a;
    }
}
