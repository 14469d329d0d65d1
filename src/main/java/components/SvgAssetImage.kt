package components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

/** An SVG from the app's assets, [path] relative to the assets folder, e.g. `images/ic_restore.svg`. */
@Composable
fun SvgAssetImage(
    path: String,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val request = ImageRequest.Builder(LocalContext.current)
        .data("file:///android_asset/$path")
        .decoderFactory(SvgDecoder.Factory())
        .build()
    Image(
        painter = rememberAsyncImagePainter(request),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
