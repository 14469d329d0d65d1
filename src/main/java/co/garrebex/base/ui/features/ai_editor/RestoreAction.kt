package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import android.util.Size
import model.ArtStyleValue

/**
 * onDone opens the subscription screen when the restore needs premium; onResult receives whether
 * the restore succeeded.
 */
data class RestoreAction(
    val isUserPremium: Boolean,
    val saveType: ArtStyleValue,
    val imageSize: Size,
    val context: Context,
    val onDone: () -> Unit,
    val onResult: (success: Boolean) -> Unit,
) : AIEditorAction() {
    override fun toString(): String =
        "Restore(isUserPremium=$isUserPremium, saveType=$saveType, imageSize=$imageSize, context=$context, onDone=$onDone, onResult=$onResult)"
}
