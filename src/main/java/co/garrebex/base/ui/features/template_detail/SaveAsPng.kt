package co.garrebex.base.ui.features.template_detail

import android.net.Uri
import saving.ArtStyleValue

/**
 * Saves the image at url, with premium deciding the watermark and quality. onDone gets the saved
 * image's uri, or null when it failed.
 */
data class SaveAsPng(
    val url: String,
    val displayName: String,
    val isUserPremium: Boolean,
    val isUnlocked: Boolean = false,
    val saveType: ArtStyleValue = ArtStyleValue.RHD,
    val onDone: (Uri?) -> Unit
) : TemplateDetailContent()
