package app.ui2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.art.callbacks.ArtGenerateSuspendAction
import app.result.arg.ResultViewArg
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.img_to_img.navigateToPremium
import art.generate.GenerateResult
import theme.AppColors
import theme.AppSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The app theme as plain values, for code that reads it outside a composable's theme lookup. */
object AppUiUtils {
    /**
     * Whether the app draws in its dark theme: [AppSpacing.isDark], which the app's theme host
     * sets when the theme mode resolves (a snapshot state, so composables that read it follow a
     * change).
     */
    var isDarkTheme: Boolean
        get() = AppSpacing.isDark
        set(value) {
            AppSpacing.isDark = value
        }

    /** The app's colours. */
    val colors: AppColors get() = AppColors

    /** The standard library's listOf under the name the merged lambdas call it by. */
    @JvmStatic
    fun <T> listOfArgs(vararg items: T): List<T> = listOf(*items)

    /** The overflow a counting loop over a collection reports (the standard library's count overflow). */
    @JvmStatic
    fun M(): Nothing = throw ArithmeticException("Count overflow has happened.")

    /**
     * The result screen's back check: while [enabledState] holds, a result still loading opens the
     * leave dialog ([dialogState]); with none loading the screen goes back.
     */
    @JvmStatic
    fun handlePremiumCheck(
        results: List<GenerateResult>,
        dialogState: MutableState<Boolean>,
        navController: NavHostController,
        enabledState: MutableState<Boolean>
    ) {
        if (!enabledState.value) return
        if (results.count { it.loading } > 0) {
            dialogState.value = true
            return
        }
        navController.popBackStack()
    }

    /**
     * Opens the paywall from a result screen: the screen is named by the result's art type (as
     * the results' analytics name it), [source] says why. [styleName] is not part of the paywall's
     * arguments.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun navigateToSubscription(navController: NavController, params: ResultViewArg, source: String, styleName: String?) {
        val screen = if (params.artPromptDTO.artType == ArtType.IMG_IMG) "IMAGE_2_IMAGE_RESULT" else "TXT2IMG_RESULT"
        navController.navigateToPremium(screen, source)
    }

    /** The setter of a `by mutableStateOf` Boolean: the first commit's [s8.a_2.updateState]. */
    @JvmStatic
    fun setBooleanState(state: MutableState<Boolean>, value: Boolean) = s8.a_2.updateState(state, value)

    /**
     * The generate step: ArtGenerateSuspendAction's mode 2 launched in [scope] (it sends the generate
     * event with its ad-failed step over [navController] and [flag]).
     */
    @JvmStatic
    fun generateArt(
        viewModel: ArtGenerateViewModel,
        prompt: ArtPromptDTO,
        isForced: Boolean,
        isRetry: Boolean,
        scope: CoroutineScope,
        navController: NavHostController,
        flag: MutableState<Boolean>
    ) {
        scope.launch(block = ArtGenerateSuspendAction(viewModel, prompt, isForced, isRetry, scope, navController, flag, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}
