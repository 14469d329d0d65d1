package text

import K1.a
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle as ComposeTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * `TextStyle.copy` with the library's default-arguments mask (bits 0-2 keep the style's own
 * colour, size and weight), as the face-swap builder's decompiled content calls it; K1.K_2.a
 * does the copy.
 */
object TextStyle {
    /** The colour given packed, as the decompiled code passes "unspecified" (0). */
    @JvmStatic
    fun copyOf(
        style: ComposeTextStyle,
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
    ): ComposeTextStyle = copyOf(
        style, if (color == 0L) Color.Unspecified else Color(color.toULong()), fontSize, fontWeight, fontStyle,
        letterSpacing, textDecoration, textAlign, lineHeight, shadow, drawStyle, mask,
    )

    @JvmStatic
    fun copyOf(
        style: ComposeTextStyle,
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
    ): ComposeTextStyle = ComposeTextStyle.a(
        style, color, fontSize, fontWeight, fontStyle, letterSpacing, textDecoration, textAlign, lineHeight, shadow,
        drawStyle, mask,
    )
}
