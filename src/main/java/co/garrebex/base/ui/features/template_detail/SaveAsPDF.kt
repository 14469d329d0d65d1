package co.garrebex.base.ui.features.template_detail

import android.content.Context
import android.net.Uri
import app.art.ui.CallbackAction

/**
 * Saves the image at url as a PDF written to uri.
 */
data class SaveAsPDF(
    val context  : Context,
    val url      : String,
    val uri      : Uri,
    val onDone   : CallbackAction
) : TemplateDetailContent()
