package app.art.ui

import O0.call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import theme.AppColors

/**
 * Text drawn in the app's accent gradient (the intro's subtitles), called the decompiled way:
 * [textAlign] is the packed TextAlign (3 is Center), [brush] null takes the primary gradient.
 */
@Suppress("UNUSED_PARAMETER")
fun AccentText(
    text: String,
    modifier: Modifier?,
    brush: Brush?,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    textAlign: Int,
    composer: Composer,
    changed: Int,
) {
    // The packed values run Left 1, Right 2, Center 3, Justify 4, Start 5, End 6: the order of values().
    val align = TextAlign.values().getOrNull(textAlign - 1) ?: TextAlign.Center
    composer.call(changed) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            textAlign = align,
            style = TextStyle(
                brush = brush ?: Brush.horizontalGradient(AppColors.gradient()),
                fontSize = fontSize,
                fontWeight = fontWeight,
            ),
        )
    }
}
