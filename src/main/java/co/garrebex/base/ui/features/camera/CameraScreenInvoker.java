package co.garrebex.base.ui.features.camera;

import Be.k_2;
import Be.n_2;

import O0.o_2;

import android.net.Uri;

import java.util.List;

import ne.C_2;

import app.ui.helpers.CameraState;

/**
 * Composable callback that renders CameraStateContent with the captured arguments. Every variant
 * value makes the same call with the same fixed change mask.
 */
public final class CameraScreenInvoker implements n_2 {
    public final int variant;
    public final CameraState cameraState;
    public final List items;
    public final Uri uri;
    public final Be.a_2 onFirstAction;
    public final Be.a_2 onSecondAction;
    public final k_2 onResult;

    public CameraScreenInvoker(CameraState cameraState, List list, Uri uri, Be.a_2 firstAction, Be.a_2 secondAction, k_2 resultAction, int flags, int variant) {
        this.variant = variant;
        this.cameraState = cameraState;
        this.items = list;
        this.uri = uri;
        this.onFirstAction = firstAction;
        this.onSecondAction = secondAction;
        this.onResult = resultAction;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                o_2 firstComposer = (o_2) composerArg;
                ((Number) changedArg).intValue();
                // The change mask is a fixed constant and does not depend on changedArg.
                CameraComposables.CameraStateContent(this.cameraState, this.items, this.uri, this.onFirstAction, this.onSecondAction, this.onResult, firstComposer, O0.b_2.z(12610993));
                return C_2.a;
            case 1:
                o_2 secondComposer = (o_2) composerArg;
                ((Number) changedArg).intValue();
                CameraComposables.CameraStateContent(this.cameraState, this.items, this.uri, this.onFirstAction, this.onSecondAction, this.onResult, secondComposer, O0.b_2.z(12610993));
                return C_2.a;
            default:
                o_2 otherComposer = (o_2) composerArg;
                ((Number) changedArg).intValue();
                CameraComposables.CameraStateContent(this.cameraState, this.items, this.uri, this.onFirstAction, this.onSecondAction, this.onResult, otherComposer, O0.b_2.z(12610993));
                return C_2.a;
        }
    }
}
