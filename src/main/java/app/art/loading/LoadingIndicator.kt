package app.art.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.widgets.ProgressBar

/** The image-loading spinner ([ProgressBar]) under the name the art image uses. */
@Composable
fun LoadingIndicator(modifier: Modifier, strokeWidth: Int) {
    ProgressBar(modifier, strokeWidth)
}
