/*
 * Wraps Coil's AsyncImage so callers can track loading: every painter state change is reduced to
 * one Boolean and handed to onLoadingChange.
 */
package app.art.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

/** Loads [model] with Coil and reports through [onLoadingChange] whether it is still loading. */
@Composable
fun LoadingImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    onLoadingChange: (Boolean) -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Any state other than Loading, including Error and Empty, reports false, so a failed load
    // also clears the caller's loading flag.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        onState = { onLoadingChange(it is AsyncImagePainter.State.Loading) },
    )
}
