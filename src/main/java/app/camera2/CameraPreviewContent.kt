/*
 * Holds every argument of one camera preview call so that the call can be run later as a
 * (composer, int) function. Each run passes the same stored values to BitmapUtils.cameraPreview,
 * and only the composer comes from the caller. The changed int given to invoke is never read, so
 * the flags that reach the call depend only on the three flag ints fixed at construction.
 */
package app.camera2

import androidx.compose.ui.Modifier
import O0.b_2
import O0.o_2
import app.camera.VideoQualitySelector
import app.ui.helpers.CameraFacing
import app.ui.helpers.CameraState
import app.ui.helpers.CaptureMode
import app.ui.helpers.FlashMode
import app.ui.helpers.ImageCaptureMode
import app.ui.helpers.ImplementationMode
import app.ui.helpers.PreviewTransform
import app.ui.helpers.ScaleType
import app.ui.helpers.SurfaceProvider
import oe.BitmapUtils

/**
 * A lambda class where it represents the [CameraPreview] composable content.
 */
internal class CameraPreviewContent(
    private val modifier: Modifier,
    private val cameraState: CameraState,
    private val camSelector: CameraFacing,
    private val captureMode: CaptureMode,
    private val imageCaptureMode: ImageCaptureMode,
    private val surfaceProvider: SurfaceProvider?,
    private val flashMode: FlashMode,
    private val scaleType: ScaleType,
    private val enabled: Boolean,
    private val initialZoomRatio: Float,
    private val implementationMode: ImplementationMode,
    private val previewTransform: PreviewTransform?,
    private val displayRotation: Int,
    private val zoomGestureEnabled: Boolean,
    private val focusOnTap: Boolean,
    private val stabilizationEnabled: Boolean,
    private val videoQualitySelector: VideoQualitySelector,
    private val onZoomRatioChanged: (Float) -> Unit,
    private val onPreviewStreamChanged: () -> Unit,
    private val onFocus: (Any?, Any?) -> Any?,
    private val onTapContent: ((Any?, Any?, Any?) -> Any?)?,
    private val onTapCompleted: ((Any?, Any?, Any?) -> Any?)?,
    private val focusTapContent: (Any?, Any?) -> Any?,
    private val onFocusCompleted: ((Any?, Any?) -> Any?)?,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int
) : (o_2?, Int) -> Unit {

    /**
     * Argument order must match the parameters of BitmapUtils.cameraPreview exactly, because
     * several neighbouring values share a type and a swap would still compile.
     */
    override fun invoke(composer: o_2?, changed: Int) {
        // The first stored flag int gets its lowest bit set before it goes through b_2.z, so 6
        // becomes 7 and 7 stays 7; the other two pass through b_2.z unchanged.
        BitmapUtils.cameraPreview(
            modifier,
            cameraState,
            camSelector,
            captureMode,
            imageCaptureMode,
            surfaceProvider,
            flashMode,
            scaleType,
            enabled,
            initialZoomRatio,
            implementationMode,
            previewTransform,
            displayRotation,
            zoomGestureEnabled,
            focusOnTap,
            stabilizationEnabled,
            videoQualitySelector,
            onZoomRatioChanged,
            onPreviewStreamChanged,
            onFocus,
            onTapContent,
            onTapCompleted,
            focusTapContent,
            onFocusCompleted,
            composer,
            b_2.z(changedFlags or 0x1),
            b_2.z(changedFlags1),
            b_2.z(changedFlags2)
        )
    }
}
