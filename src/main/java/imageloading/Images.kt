package imageloading

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Coil's AsyncImage as image to image's photo settings call it. */
object Images {
    /**
     * `AsyncImage(model, contentDescription, modifier, contentScale = contentScale)`. The other
     * arguments are the ones the caller leaves at their defaults ([defaults] has their bits set).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        placeholder: Any?,
        error: Any?,
        fallback: Any?,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: Any?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }
    }
}
