package co.garrebex.base.ui.features.ai_editor

import android.view.autofill.AutofillManager
import autofill.AutofillTarget
import node.EditorState

// AiEditorItemLambda.kt's autofill callback, moved as it was (out of the build: autofill.AutofillTarget
// and node.EditorState exist nowhere); the item lambda itself is built in AiEditorItemLambda.kt.

// Asks the platform to autofill the node inside the given bounds
fun autofillBoundsCallback(target: AutofillTarget, node: EditorState): (Int, Int, Int, Int) -> Unit =
    { left, top, right, bottom ->
        target.rect.set(left, top, right, bottom)
        (target.platformAutofill.manager as AutofillManager).requestAutofill(target.view, node.semanticsId, target.rect)
    }
