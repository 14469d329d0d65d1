package text

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * [TextStyleSpec.copy] with the colour and line height packed as Longs (0: the style's own), as
 * image to image's photo settings call it; [TextStyle.copyOf] does the work.
 */
fun TextStyleSpec.copy(
    style: androidx.compose.ui.text.TextStyle,
    color: Long,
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
): androidx.compose.ui.text.TextStyle =
    TextStyle.copyOf(style, color, fontSize, fontWeight, fontStyle, letterSpacing, textDecoration, textAlign, lineHeight, shadow, drawStyle, mask)
