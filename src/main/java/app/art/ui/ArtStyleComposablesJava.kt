@file:JvmName("ArtStyleComposablesKt")
@file:JvmMultifileClass

package app.art.ui

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

/**
 * [AssetImage] as the decompiled Java bodies call it (AiEditorSaveIcon): through the file's class,
 * unmangled, with the composer, the changed flags and the default-arguments mask passed by hand.
 * A set bit i of [defaults] leaves parameter i at its default.
 */
fun AssetImage(
    assetPath: String,
    modifier: Modifier?,
    contentDescription: String?,
    transform: ((AsyncImagePainter.State) -> AsyncImagePainter.State)?,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    alignment: Alignment?,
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
            assetPath,
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            contentDescription,
            if (defaults and 8 != 0 || transform == null) AsyncImagePainter.DefaultTransform else transform,
            onState,
            if (defaults and 32 != 0 || alignment == null) Alignment.Center else alignment,
            if (defaults and 64 != 0 || contentScale == null) ContentScale.Fit else contentScale,
            if (defaults and 128 != 0) DefaultAlpha else alpha,
            colorFilter,
            // FilterQuality's values in order: None, Low, Medium, High.
            if (defaults and 512 != 0) DrawScope.DefaultFilterQuality
            else listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality],
        )
    }
}
