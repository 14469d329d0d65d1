package co.garrebex.base.ui.features.template_detail

import android.content.Context
import android.net.Uri

/**
 * Saves the image at url as a PDF written to uri. onDone gets uri, or null when it failed.
 */
data class SaveAsPDF(
    val context  : Context,
    val url      : String,
    val uri      : Uri,
    val onDone   : (Uri?) -> Unit
) : TemplateDetailContent()
