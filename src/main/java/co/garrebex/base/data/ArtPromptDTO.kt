/*
 * Holds the settings of one art request as one serializable value: prompt text, ratios, an
 * optional style, input-image data and output size, with defaults for every field and several
 * mutable ones.
 */
package co.garrebex.base.data

import androidx.annotation.Keep
import co.garrebex.base.data.api.model.art.ArtStyle
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from renaming or removing this class, whose property names serve as
 * serialized keys; when decoding, a missing key takes the property's default.
 */
@Serializable
@Keep
data class ArtPromptDTO(
    val artType: ArtType = ArtType.TXT_IMG,
    var prompt: String = "",
    var ratio: Ratio = Ratio.R_1_1,
    var style: ArtStyle? = null,
    var negativePrompt: String? = null,
    var inputImage: String? = null,
    val uploadedInputImage: String? = null,
    var similarity: Similarity = Similarity.NORMAL,
    var inputImageRatio: Ratio = Ratio.R_1_1,
    var targetGalbeRioImageUrl: String? = null,
    var faceCount: Int? = null,
    var userFacesWithIndex: List<String> = emptyList(),
    val inputImageWidth: Int = 0,
    val inputImageHeight: Int = 0,
    val upscalingResize: Float? = null,
    val restoreResize: Float? = null,
    val expandTargetRatio: String? = null,
    val paintingBase64: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val featureType: String? = null,
)
