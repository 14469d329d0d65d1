package app.art.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job `DownloadUriHandler` launches once a save reports back: [DownloadStatusTask] (hide the
 * loading, say the download succeeded) as a coroutine block. Every [kind] runs the same step.
 */
class DownloadUriTask(
    private val viewModel: DownloadViewModel,
    private val uri: Uri?,
    private val statusState: MutableState<String?>,
    private val context: Context,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DownloadStatusTask(viewModel, uri, statusState, context).run()
}
