/*
 * A Function0 that, each time it is invoked, passes its scope and a new CameraCaptureEffect to
 * H_2.B. The effect is built from the captured sheet state, the onDone callback and a code taken
 * from variant.
 */
package co.garrebex.base.ui.features.camera;

import androidx.compose.material.ModalBottomSheetState;

import kotlinx.coroutines.CoroutineScope;
import Xf.H_2;

import ne.C_2;

public final class CameraLaunchAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final ModalBottomSheetState state;
    public final kotlin.jvm.functions.Function0 onDone;

    /**
     * variant is the last constructor parameter.
     */
    public CameraLaunchAction(CoroutineScope scope, ModalBottomSheetState state, kotlin.jvm.functions.Function0 onDone, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.onDone = onDone;
    }

    public final Object invoke() {
        // Variants 0 and 1 are passed on unchanged, and any other value becomes 2. For example,
        // variant 7 builds CameraCaptureEffect(state, onDone, null, 2).
        switch (this.variant) {
            case 0:
                H_2.B(this.scope, null, new CameraCaptureEffect(this.state, this.onDone, null, 0), 3);
                break;
            case 1:
                H_2.B(this.scope, null, new CameraCaptureEffect(this.state, this.onDone, null, 1), 3);
                break;
            default:
                H_2.B(this.scope, null, new CameraCaptureEffect(this.state, this.onDone, null, 2), 3);
                break;
        }
        return C_2.a;
    }
}
