package components

import O0.a0_2
import android.content.Context
import androidx.navigation.NavController
import co.garrebex.base.ui.features.language.ChangeLanguage
import co.garrebex.base.ui.features.language.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The intro language step's "Continue": keeps the language in [selectedLanguage] (the one shown)
 * and goes on to Home, leaving the language step off the back stack.
 */
class LanguageContinueAction(
    private val viewModel: LanguageViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val selectedLanguage: a0_2<*>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val languageCode = selectedLanguage.value as? String
        scope.launch {
            // The row already stored the pick; this covers a Continue without one, so the shown
            // language is the one kept.
            if (languageCode != null && languageCode != viewModel.state.value.languageCode) {
                viewModel.selectLanguage(ChangeLanguage(languageCode, context))
            }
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
