package app.art.callbacks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import navigation.AppNavigator

/**
 * Reports the save result on the main thread.
 * When [isAlreadyHadUnlimitFilterFree] is set, waits one second first and uses the delayed handler.
 */
private suspend fun downloadDelay(
    index: Int,
    isAlreadyHadUnlimitFilterFree: Boolean,
    navController: AppNavigator,
    saveResultCallback: MutableState<Function1<SaveResults, Unit>?>
) {
    // Handler variants used by each caller
    val reviewResult = if (index == 3) 5 else index
    // For example, index 1 gives 1 and 2, while index 3 gives 5 and 4.
    val inReviewResult = if (index == 3) 4 else index + 1

    if (!isAlreadyHadUnlimitFilterFree) {
        withContext(Dispatchers.Main) {
            onDownloadSaved(navController, saveResultCallback, reviewResult)
        }
        return
    }
    // Waits one second before reporting. Both branches switch to Dispatchers.Main to invoke the
    // callbacks.
    delay(1000L)
    withContext(Dispatchers.Main) {
        onDownloadSavedDelayed(saveResultCallback, inReviewResult)
    }
}
