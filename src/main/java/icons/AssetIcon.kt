package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** An icon of the face-swap sheet's tiles: one of the icon-font glyphs. */
typealias IconAsset = IconGlyph

/** [AppIcon] under the name the face-swap sheet's tiles call it by. */
@Composable
fun AssetIcon(icon: IconAsset, size: Int, tint: Color, modifier: Modifier = Modifier) {
    AppIcon(icon, modifier, size, tint)
}
