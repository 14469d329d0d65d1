package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.Ratio

/**
 * Event class
*/
data class FirstLoad(
    val ratio: Ratio,
    val image: String,
    val prompt: String,
    val styleName: String?,
    val inputImageWidth: Int,
    val inputImageHeight: Int
) : Image2ImageEvents()
