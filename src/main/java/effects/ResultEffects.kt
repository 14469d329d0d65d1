package effects

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.NavHostController
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.RemoveResult
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPng
import coil.compose.AsyncImagePainter
import items.GeneratedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import saving.ArtStyleValue
import java.util.TimerTask
import kotlin.coroutines.Continuation

// The face-swap result screen's effects and actions (s8/a_2.kt's GalbeRioResultScreen, moved to
// AbstractEncoder), written from what the screen hands them.

/**
 * Runs when the result is shown again with parameters handed back from the screen above it
 * ("parametersPop", [kind] 2): they are taken off the entry, so they count once. The editor's
 * hand-back that writes them is not in the build.
 */
class PopParamsEffect(
    private val navController: NavHostController,
    private val artGenerateViewModel: ArtGenerateViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("parametersPop")
    }
}

/** Shows the newest picture once one is added ([kind] 2): the pager moves to the last page. */
class PageCountEffect(
    private val items: List<*>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (items.isNotEmpty()) scope.launch { pagerState.animateScrollToPage(items.lastIndex) }
    }
}

/**
 * Runs once the screen is composed ([kind] 2): its busy flag (a save under way, which asks before
 * leaving) starts clear, also when the screen comes back from the paywall.
 */
class ReadyEffect(
    private val scope: CoroutineScope,
    private val isReady: MutableState<Any?>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        isReady.value = false
    }
}

/** Clears the result's message ([kind] 2) when the timer fires. */
class ResetTask(private val message: MutableState<Any?>, private val kind: Int) : TimerTask() {
    override fun run() {
        message.value = ""
    }
}

/**
 * The delete dialog's confirm ([kind] 2): the picture at [deleteIndex] is taken off the results
 * (its bookmark too), then the dialog closes.
 */
class DeleteItemAction(
    private val currentPage: Int,
    private val items: List<*>,
    private val scope: CoroutineScope,
    private val artGenerateViewModel: ArtGenerateViewModel,
    private val deleteIndex: MutableState<Any?>,
    private val pagerState: PagerState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val index = (deleteIndex.value as Number).toInt()
        deleteIndex.value = -1
        if (index !in items.indices) return
        artGenerateViewModel.onEvent(RemoveResult(index))
        // The pager stays on a page that still exists.
        if (currentPage >= items.size - 1 && currentPage > 0) scope.launch { pagerState.scrollToPage(currentPage - 1) }
    }
}

/**
 * The storage permission's answer ([kind] 2, asked before Android 10 only): once granted, the
 * shown picture is saved as a watermarked HD PNG (the callback holds no premium state) and
 * [message] says so.
 */
class DownloadResultCallback(
    private val scope: CoroutineScope,
    private val item: GeneratedItem?,
    private val context: Context,
    private val downloadViewModel: DownloadViewModel,
    private val painters: List<AsyncImagePainter>,
    private val currentPage: Int,
    private val message: MutableState<Any?>,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted || item == null) return
        val loaded = painters.getOrNull(currentPage)?.state as? AsyncImagePainter.State.Success ?: return
        downloadViewModel.handleSaveEvent(
            SaveBitmapAsPng(
                bitmap = loaded.result.drawable.toBitmap(),
                displayName = "${context.packageName}-art-${System.currentTimeMillis()}",
                isUserPremium = false,
                saveType = ArtStyleValue.HD,
                onDone = { error -> message.value = error.ifEmpty { context.getString(co.garrebex.base.R.string.result_saved_to_gallery) } },
            )
        )
    }
}
