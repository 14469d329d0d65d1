package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import android.util.Size
import model.ArtStyleValue

/**
 * Same fields as RestoreAction: onDone opens the subscription screen, onResult receives whether
 * the upscale succeeded.
 */
data class UpscaleAction(
    val isUserPremium: Boolean,
    val saveType: ArtStyleValue,
    val imageSize: Size,
    val context: Context,
    val onDone: () -> Unit,
    val onResult: (success: Boolean) -> Unit,
) : AIEditorAction() {
    override fun toString(): String =
        "Upscale(isUserPremium=$isUserPremium, saveType=$saveType, imageSize=$imageSize, context=$context, onDone=$onDone, onResult=$onResult)"
}
