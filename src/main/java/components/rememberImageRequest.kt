package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/**
 * A request builder for [data] (a path, URI or URL), kept while [data] stays the same. The caller
 * adds its options and builds it.
 */
@Composable
fun rememberImageRequest(data: Any?): ImageRequest.Builder {
    val context = LocalContext.current
    return remember(data) { ImageRequest.Builder(context).data(data) }
}
