package app.ui.screens

import co.garrebex.base.data.art_template.PromptTemplate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation argument of the crop screen; only [uriString] is required. */
@Serializable
@SerialName("co.garrebex.base.ui.features.img_to_img.crop.CropArgument")
data class CropArgument(
    val uriString: String,
    val style: String? = null,
    val prompt: String? = null,
    val promptTemplate: PromptTemplate? = null
)
