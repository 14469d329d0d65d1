/*
 * Editor action to download uri, carrying the premium flag, a Context and a StateLambda as onDone.
 */
package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import app.art.ui.StateLambda

data class DownloadAction(
    val isUserPremium: Boolean,
    val uri: String,
    val context: Context,
    val onDone: StateLambda,
) : AIEditorAction() {
    override fun toString(): String =
        "Download(isUserPremium=$isUserPremium, uri=$uri, context=$context, onDone=$onDone)"
}
