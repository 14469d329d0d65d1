package app.art.callbacks

import android.content.Context
import app.R
import android.net.Uri
import androidx.compose.runtime.MutableState
import co.garrebex.base.ui.features.result.download.DownloadViewModel

class DownloadStatusTask(
    private val viewModel: DownloadViewModel,
    private val uri: Uri?,
    private val statusState: MutableState<String?>,
    private val context: Context
) {

    /**
     * hideLoading() always runs; the success text is set only for a non-null uri.
     */
    suspend fun run() {
        viewModel.hideLoading()
        if (uri != null) {
            statusState.value =
                context.getString(R.string.download_success)
        }
    }
}
