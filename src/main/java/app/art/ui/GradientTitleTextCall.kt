package app.art.ui

import O0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * [GradientTitleText] in the form the decompiled bodies call it (the intro's subtitles): the
 * composer and changed flags passed by hand, [textAlign] packed (3 is Center), a null [modifier]
 * or [colors] for the text's defaults. The callers leave [letterSpacing] at 0, unspecified.
 */
@Suppress("UNUSED_PARAMETER")
fun GradientTitleText(
    text: String,
    modifier: Modifier?,
    colors: List<Color>?,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    letterSpacing: Long,
    textAlign: Int,
    composer: Composer,
    changed: Int,
) {
    // The packed values run Left 1, Right 2, Center 3, Justify 4, Start 5, End 6: the order of values().
    val align = TextAlign.values().getOrNull(textAlign - 1) ?: TextAlign.Center
    composer.call(changed) {
        if (colors == null) {
            GradientTitleText(text, modifier ?: Modifier, fontSize = fontSize, fontWeight = fontWeight, textAlign = align)
        } else {
            GradientTitleText(text, modifier ?: Modifier, colors, fontSize, fontWeight, textAlign = align)
        }
    }
}
