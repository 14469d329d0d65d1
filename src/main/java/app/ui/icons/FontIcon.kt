package app.ui.icons

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** [icons.FontIcon] in the form the decompiled bodies call it: composer and flags passed by hand. */
object FontIcon {
    /** Draws [glyph] [size] dp square in [tint]; [contentDescription] is not drawn. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun draw(
        glyph: IconGlyph,
        modifier: Modifier?,
        size: Int,
        contentDescription: String?,
        tint: Color,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call(changed) { icons.FontIcon(glyph, modifier ?: Modifier, size.dp, tint) }
    }
}
