package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import android.util.Size
import app.art.ui.NavigationAction
import model.ArtStyleValue

/**
 * Same fields as RestoreAction, and its failure and error blocks also end with onDone(false,
 * false).
 */
data class UpscaleAction(
    val isUserPremium: Boolean,
    val saveType: ArtStyleValue,
    val imageSize: Size,
    val context: Context,
    val showSub: NavigationAction,
    val onDone: AiEditorSelectionHandler,
) : AIEditorAction() {
    override fun toString(): String =
        "Upscale(isUserPremium=$isUserPremium, saveType=$saveType, imageSize=$imageSize, context=$context, showSub=$showSub, onDone=$onDone)"
}
