package H0

import O0.call
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** compose-material's `TextKt` under its shrunk name, called with the composer passed by hand. */
object W0_2 {
    /**
     * `Text(text, modifier, color, textAlign = textAlign, style = style)`. A colour of 0 is the
     * packed "unspecified" value, so the style's own is used; the callers leave the other arguments
     * at their defaults, so the style decides them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: TextStyle,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composer.call(changed) {
            Text(
                text = text,
                modifier = modifier ?: Modifier,
                color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
                textAlign = textAlign,
                style = style,
            )
        }
    }
}
