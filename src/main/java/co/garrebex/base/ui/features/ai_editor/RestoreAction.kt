package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import android.util.Size
import app.art.ui.NavigationAction
import model.ArtStyleValue

/**
 * Its failure and error blocks end processing, hide the loader, then call onDone(false, false).
 */
data class RestoreAction(
    val isUserPremium: Boolean,
    val saveType: ArtStyleValue,
    val imageSize: Size,
    val context: Context,
    val showSub: NavigationAction,
    val onDone: AiEditorSelectionHandler,
) : AIEditorAction() {
    override fun toString(): String =
        "Restore(isUserPremium=$isUserPremium, saveType=$saveType, imageSize=$imageSize, context=$context, showSub=$showSub, onDone=$onDone)"
}
