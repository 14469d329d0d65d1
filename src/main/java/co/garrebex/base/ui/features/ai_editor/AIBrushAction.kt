/*
 * Editor action for one AI brush request on the painting bitmap; an empty prompt is tracked as the
 * eraser, otherwise as fill, and onDone gets false on failure.
 */
package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import android.graphics.Bitmap

data class AIBrushAction(
    val isUserPremium: Boolean,
    val prompt: String,
    val painting: Bitmap,
    val context: Context,
    val showSub: () -> Unit,
    val onDone: (success: Boolean) -> Unit,
) : AIEditorAction() {
    override fun toString(): String =
        "AIBrush(isUserPremium=$isUserPremium, prompt=$prompt, painting=$painting, context=$context, showSub=$showSub, onDone=$onDone)"
}
