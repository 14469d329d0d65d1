package co.garrebex.base.ui.features.ai_editor

import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO

/** What the AI editor screen asks of AIEditorViewModel (its onAction), one class per request. */
abstract class AIEditorAction

/** [AIEditorAction] under the name AIEditorViewModel uses. */
typealias AiEditorAction = AIEditorAction

/** Steps back to the previous history entry. */
object Undo : AIEditorAction()

/** Steps forward again to the next history entry. */
object Redo : AIEditorAction()

/** Runs one AI edit of [prompt] (brush, eraser, expand) and gives [onResult] its result. */
data class ArtGenerateState(
    val isUserPremium: Boolean,
    val prompt: ArtPromptDTO,
    val onResult: (GenerateResult) -> Unit,
) : AIEditorAction()

/** Closes the editor's dialog; [onDismiss] runs on the screen's side. */
data class DismissDialogAction(val onDismiss: () -> Unit) : AIEditorAction()

/**
 * Asks to go on with a counted edit: [onConfirm] runs when the user may (premium, or uses left),
 * otherwise [onDone] opens the subscription screen.
 */
data class ShowDialogAction(
    val isUserPremium: Boolean,
    val onConfirm: () -> Unit,
    val onDone: () -> Unit,
) : AIEditorAction()
