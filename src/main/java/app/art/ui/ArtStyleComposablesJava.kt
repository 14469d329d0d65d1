@file:JvmName("ArtStyleComposablesKt")
@file:JvmMultifileClass

package app.art.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import components.AssetImages

/**
 * [AssetImage] as the decompiled Java bodies call it (AiEditorSaveIcon): through the file's class,
 * unmangled, with the composer, the changed flags and the default-arguments mask passed by hand.
 * It hands on to [AssetImages.assetImage], the project's Java-callable form of the same picture.
 */
@Suppress("UNUSED_PARAMETER")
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
) = AssetImages.assetImage(
    assetPath, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, contentDescription, alignment,
    null, null, contentScale, alpha, colorFilter, filterQuality, composer, changed, defaults,
)
