package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Compose's `TextStyle.copy`, as the decompiled bodies call it. */
object TextStyleSpec {
    /**
     * [style] with the given colour, size, weight, alignment and line height. [mask] is the
     * library's default-arguments mask: bit 0, 1, 2, 15 or 17 set keeps the style's own colour,
     * size, weight, alignment or line height. [color] is a Color (0 for none); [textAlign] is
     * packed (3 is Center). The other arguments are the ones the callers leave at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(
        style: TextStyle,
        color: Any,
        fontSize: TextUnit,
        fontWeight: FontWeight?,
        fontStyle: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: Int,
        lineHeight: TextUnit,
        shadow: Any?,
        drawStyle: Any?,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0 || color !is Color) style.color else color,
        fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        // The packed values run Left 1, Right 2, Center 3, Justify 4, Start 5, End 6: the order of values().
        textAlign = if (mask and (1 shl 15) != 0) style.textAlign else TextAlign.values().getOrNull(textAlign - 1) ?: style.textAlign,
        lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else lineHeight,
    )
}
