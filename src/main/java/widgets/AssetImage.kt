package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

/** An image from the app's assets (SVG or bitmap), [path] relative to the assets folder. */
@Composable
fun AssetImage(path: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data("file:///android_asset/$path")
        .apply { if (path.endsWith(".svg")) decoderFactory(SvgDecoder.Factory()) }
        .build()
    AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = contentScale)
}
