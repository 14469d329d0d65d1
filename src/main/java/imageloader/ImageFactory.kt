package imageloader

import O0.call
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composer

/** Foundation's `ImageKt` under the name the compiled comparison lambda calls. */
object ImageFactory {
    /**
     * `Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)`
     * as compiled code calls it: with the composer, the changed flags and the defaults mask (bit 3
     * alignment, bit 5 alpha, bit 6 colorFilter take their defaults).
     */
    @JvmStatic
    fun imageTextRow(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            Image(
                painter,
                contentDescription,
                modifier,
                if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale,
                if (defaults and 32 != 0) DefaultAlpha else alpha,
                if (defaults and 64 != 0) null else colorFilter,
            )
        }
    }
}
