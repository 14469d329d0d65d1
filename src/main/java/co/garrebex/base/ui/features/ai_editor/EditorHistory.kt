package co.garrebex.base.ui.features.ai_editor

/**
 * One step of the editor's undo history: the image it produced ([afterImage], a local file path)
 * and the tool that produced it (null for the image the editor was opened with).
 */
data class EditorHistory(
    val afterImage: String,
    val aiEditorTool: EditorAction? = null,
)

/**
 * The editor tools a history step records, with what a repeat of that step needs: [Restore],
 * [Upscale], [InPainting], [ResizeAction] and the dialog choices ([DialogChoiceAction]) extend it.
 * Abstract rather than sealed, because two of them are Java classes.
 */
abstract class EditorAction {
    /** A resize (expand) to [width] x [height]. */
    data class Resize(val width: Int, val height: Int) : EditorAction()
}
