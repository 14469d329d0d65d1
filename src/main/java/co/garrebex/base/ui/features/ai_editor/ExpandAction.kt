/*
 * Editor action to expand imageUri to a target width-to-height ratio, with a premium flag, a
 * subscription callback and a File result callback.
 */
package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import java.io.File

data class ExpandAction(
    val isUserPremium: Boolean,
    val targetRatioWidth: Int,
    val targetRatioHeight: Int,
    val context: Context,
    val showSub: () -> Unit,
    // The image to expand, and where its prepared local copy goes.
    val imageUri: String,
    val onResult: (File) -> Unit,
) : AIEditorAction() {
    /**
     * imageUri and onResult are left out of the printed text.
     */
    override fun toString(): String =
        "Expand(isUserPremium=$isUserPremium, targetRatioWidth=$targetRatioWidth, targetRatioHeight=$targetRatioHeight, context=$context, showSub=$showSub)"
}
