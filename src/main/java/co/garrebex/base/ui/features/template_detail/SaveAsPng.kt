package co.garrebex.base.ui.features.template_detail

import app.art.ui.TemplateScreenLambda
import saving.ArtStyleValue

/**
 * Saves the image at url, with premium deciding the watermark and quality.
 */
data class SaveAsPng(
    val url: String,
    val displayName: String,
    val isUserPremium: Boolean,
    val isUnlocked: Boolean = false,
    val saveType: ArtStyleValue = ArtStyleValue.RHD,
    val onDone: TemplateScreenLambda
) : TemplateDetailContent()
