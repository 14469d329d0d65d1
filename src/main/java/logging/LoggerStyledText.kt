package logging

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import components.AutoSizeText

/**
 * The auto-sized text ([AutoSizeText]) as the face-swap builder's decompiled content calls it,
 * under this name: [text] in [style] at [fontSize], made smaller until it fits in [maxLines].
 * [minFontSize] is the size the decompiled call gives as the smallest (AutoSizeText shrinks by
 * steps without a floor); the arguments between [fontSize] and [maxLines] and [onTextLayout] are
 * left at their defaults by the builder.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun Logger.styledText(
    text: String,
    modifier: Modifier?,
    color: Any?,
    minFontSize: TextUnit,
    fontSize: TextUnit,
    sixth: Long,
    seventh: Any?,
    eighth: Long,
    ninth: Long,
    tenth: Float,
    maxLines: Int,
    onTextLayout: Any?,
    style: TextStyle,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    composer.call {
        AutoSizeText(text, modifier ?: Modifier, fontSize, maxLines = maxLines, style = style)
    }
}
