/** Stand-in for the image-cropper Compose library's CropProperties (the library is not served here). */
package r6

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

/** How the crop screen frames the picture: handle size, scale, outline, ratio and limits. */
data class c_2(
    val cropType: f_2,
    val handleSize: Float,
    val contentScale: ContentScale,
    val cropOutlineProperty: b_2,
    val aspectRatio: q6.a_2,
    val overlayRatio: Float,
    val pannable: Boolean,
    val fling: Boolean,
    val rotatable: Boolean,
    val zoomable: Boolean,
    val maxZoom: Float,
    val fixedAspectRatio: Boolean,
    val requiredSize: IntSize?,
    val minDimension: IntSize
)
