package components

import O0.call
import app.art.ui.AssetImage
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/** [AssetImage] in the form the decompiled bodies call it: the composer and changed flags passed by hand. */
object AssetImages {
    /**
     * Draws the asset at [path]. [contentScale] null keeps the image whole (Fit); the other
     * arguments are the ones the callers leave at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun assetImage(
        path: String,
        modifier: Modifier,
        contentDescription: String?,
        alignment: Any?,
        placeholder: Any?,
        error: Any?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            AssetImage(
                assetPath = path,
                modifier = modifier,
                contentDescription = contentDescription,
                contentScale = contentScale ?: ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }
    }
}
