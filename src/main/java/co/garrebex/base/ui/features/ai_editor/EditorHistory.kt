package co.garrebex.base.ui.features.ai_editor

import android.util.Size

/**
 * One step of the editor's undo history: the image it produced ([afterImage], a local file path)
 * and the tool that produced it (null for the image the editor was opened with).
 */
data class EditorHistory(
    val afterImage: String,
    val aiEditorTool: EditorAction? = null,
)

/** The editor tools a history step records, with what a repeat of that step needs. */
sealed class EditorAction {
    /** A restore of [imageUri], shown at [imageSize]. */
    data class Restore(val imageUri: String, val imageSize: Size) : EditorAction()

    /** An upscale of [imageUri], shown at [imageSize]. */
    data class Upscale(val imageUri: String, val imageSize: Size) : EditorAction()

    /** A resize (expand) to [width] x [height]. */
    data class Resize(val width: Int, val height: Int) : EditorAction()
}
