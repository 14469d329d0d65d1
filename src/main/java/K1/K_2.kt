package K1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Compose `TextStyle` under its shrunk name. */
typealias K_2 = androidx.compose.ui.text.TextStyle

/**
 * `K_2.a(...)`, through the companion: `style.copy(color, fontSize, fontWeight)` with the library's default-arguments [mask]: bit 0,
 * 1 or 2 set keeps the style's own colour, size or weight. The other arguments are the ones the
 * callers leave at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    letterSpacing: Long,
    textDecoration: Any?,
    textAlign: Int,
    lineHeight: Long,
    shadow: Any?,
    drawStyle: Any?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else color,
    fontSize = if (mask and 2 != 0) style.fontSize else fontSize,
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
)

/**
 * The form of [a] as the decompiled calls pass it, the colour or the size packed in a Long where
 * they leave it at its default (a colour of 0 is unspecified; a packed size is left to the style).
 */
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Any?,
    fontSize: Any?,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    letterSpacing: Long,
    textDecoration: Any?,
    textAlign: Int,
    lineHeight: Long,
    shadow: Any?,
    drawStyle: Any?,
    mask: Int,
): TextStyle = a(
    style,
    color as? Color ?: (color as Long).let { if (it == 0L) Color.Unspecified else Color(it.toULong()) },
    fontSize as? TextUnit ?: TextUnit.Unspecified,
    fontWeight, fontStyle, letterSpacing, textDecoration, textAlign, lineHeight, shadow, drawStyle, mask,
)
