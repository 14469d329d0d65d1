/*
 * Answers one of three questions about a CameraState, chosen by variant: the toggle state passed
 * through O0.b_2.s, whether the index is nonzero, or whether zoom differs from 1.0f.
 */
package co.garrebex.base.ui.features.camera;

import app.ui.helpers.CameraState;

public final class CameraStateSupplier implements Be.a_2 {
    public final int variant;
    public final CameraState cameraState;

    public CameraStateSupplier(CameraState cameraState, int variant) {
        this.variant = variant;
        this.cameraState = cameraState;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return O0.b_2.s(((Boolean) this.cameraState.toggleState.h()).booleanValue());
            case 1:
                // For example, index 0 gives false and index 3 gives true.
                return Boolean.valueOf(((Number) this.cameraState.indexState.h()).intValue() != 0);
            default:
                // The float is compared for exact equality, so only exactly 1.0f gives false;
                // 1.0001f gives true.
                if (this.cameraState.zoomState.h() == 1.0f) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
