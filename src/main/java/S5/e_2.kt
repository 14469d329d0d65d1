/*
 * Handles a dialog button: invoking it writes false to the shared dialog state, then passes its
 * focus manager, navigation controller and prompt to navigateToGenerate.
 */
package S5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import co.garrebex.base.ui.features.txt_to_img.navigateToGenerate
import co.garrebex.base.data.ArtPromptDTO

/** The ad-limit dialog's "continue": closes the dialog and generates [prompt] anyway. */
class e_2(
    private val dialogState: MutableState<Any?>,
    private val focusManager: FocusManager,
    private val navController: NavHostController,
    private val prompt: ArtPromptDTO
) : Function0<Any?> {

    override fun invoke(): Any? {
        dialogState.value = false
        navigateToGenerate(focusManager, navController, prompt)
        // Unit is returned only to fill Function0<Any?>'s result type.
        return Unit
    }
}
