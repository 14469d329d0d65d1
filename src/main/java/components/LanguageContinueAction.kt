package components

import O0.a0_2
import android.content.Context
import androidx.navigation.NavController
import co.garrebex.base.ui.features.language.LanguageApplyAction
import co.garrebex.base.ui.features.language.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The intro language step's "Continue": goes on to Home, leaving the language step off the back
 * stack. The language was kept when its row was picked ([LanguageApplyAction]); [viewModel],
 * [context] and [selectedLanguage] are what the first commit's step hands it and are not read.
 */
class LanguageContinueAction(
    private val viewModel: LanguageViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val selectedLanguage: a0_2<*>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            navController.navigate(HOME_ROUTE) {
                popUpTo(LANGUAGE_ROUTE) { inclusive = true }
            }
        }
    }

    private companion object {
        const val HOME_ROUTE = "home_screen"

        // The language destination is registered with its optional argument in the route.
        const val LANGUAGE_ROUTE = "language_screen?parametersArg={parametersArg}"
    }
}
