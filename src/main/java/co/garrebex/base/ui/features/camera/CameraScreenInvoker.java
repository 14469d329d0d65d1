/*
 * A Function2 that redraws the camera state screen. invoke casts its first argument to Composer
 * and calls CameraComposables.CameraStateContent with the captured camera state, item list, Uri,
 * two action callbacks and the result callback. All fields are final and set once in the
 * constructor, so repeated calls pass the same inputs.
 */
package co.garrebex.base.ui.features.camera;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import android.net.Uri;

import java.util.List;

import ne.C_2;

import com.ujizin.camposer.state.CameraState;

public final class CameraScreenInvoker implements Function2 {
    public final int variant;
    public final CameraState cameraState;
    public final List items;
    public final Uri uri;
    public final kotlin.jvm.functions.Function0 onFirstAction;
    public final kotlin.jvm.functions.Function0 onSecondAction;
    public final Function1 onResult;

    /**
     * variant comes last in the parameter list, after flags, and flags is not kept.
     */
    public CameraScreenInvoker(CameraState cameraState, List list, Uri uri, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, Function1 resultAction, int flags, int variant) {
        this.variant = variant;
        this.cameraState = cameraState;
        this.items = list;
        this.uri = uri;
        this.onFirstAction = firstAction;
        this.onSecondAction = secondAction;
        this.onResult = resultAction;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        // The 0, 1 and default branches make the same call with the same arguments. For example,
        // variant 5 takes the default branch and produces the same call as variant 0.
        switch (this.variant) {
            case 0:
                Composer firstComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming change mask is read and dropped, and O0.b_2.z gets the fixed value
                // 12610993.
                CameraComposables.CameraStateContent(this.cameraState, this.items, this.uri, this.onFirstAction, this.onSecondAction, this.onResult, firstComposer, O0.b_2.z(12610993));
                return C_2.a;
            case 1:
                Composer secondComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CameraComposables.CameraStateContent(this.cameraState, this.items, this.uri, this.onFirstAction, this.onSecondAction, this.onResult, secondComposer, O0.b_2.z(12610993));
                return C_2.a;
            default:
                Composer otherComposer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CameraComposables.CameraStateContent(this.cameraState, this.items, this.uri, this.onFirstAction, this.onSecondAction, this.onResult, otherComposer, O0.b_2.z(12610993));
                return C_2.a;
        }
    }
}
