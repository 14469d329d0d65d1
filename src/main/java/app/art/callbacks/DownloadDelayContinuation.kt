package app.art.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import co.garrebex.base.ui.features.ai_editor.AiEditorNavigationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The ad-failed step of a generate: on the main thread, AiEditorNavigationAction's kind (clears the
 * flag, then goes back or to the paywall). When [isAlreadyHadUnlimitFilterFree] is set, waits one
 * second first and sets the flag instead (FlagUpdateAction's modes 1 to 4).
 */
internal suspend fun downloadDelay(
    index: Int,
    isAlreadyHadUnlimitFilterFree: Boolean,
    navController: NavController,
    saveResultCallback: MutableState<Boolean>
) {
    // Handler variants used by each caller
    val reviewResult = if (index == 3) 5 else index
    // For example, index 1 gives 1 and 2, while index 3 gives 5 and 4.
    val inReviewResult = if (index == 3) 4 else index + 1

    if (!isAlreadyHadUnlimitFilterFree) {
        withContext(Dispatchers.Main) {
            AiEditorNavigationAction(navController, saveResultCallback, reviewResult).invoke()
        }
        return
    }
    // Waits one second before reporting. Both branches switch to Dispatchers.Main to invoke the
    // callbacks.
    delay(1000L)
    withContext(Dispatchers.Main, FlagUpdateAction(saveResultCallback, null, inReviewResult) as suspend CoroutineScope.() -> Unit)
}
