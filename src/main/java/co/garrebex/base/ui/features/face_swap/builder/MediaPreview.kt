package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

/** The picture at [data], with [thumbnail] shown in its place until it has loaded. */
@Composable
fun MediaPreview(modifier: Modifier, thumbnail: String, data: String, contentScale: ContentScale) {
    val placeholder = rememberAsyncImagePainter(thumbnail)
    AsyncImage(
        model = data,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}
