package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * Text that shrinks its font until it fits its width and [maxLines]; it starts from [fontSize]
 * (or the style's size) and is drawn once it fits.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    alignment: Alignment = Alignment.Center,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) {
    val startSize = if (fontSize.isSpecified) fontSize else style.fontSize
    var size by remember(text, startSize) { mutableStateOf(startSize) }
    var fits by remember(text, startSize) { mutableStateOf(false) }
    Box(modifier, contentAlignment = alignment) {
        Text(
            text = text,
            modifier = Modifier.drawWithContent { if (fits) drawContent() },
            maxLines = maxLines,
            softWrap = maxLines > 1,
            style = style.copy(fontSize = size),
            onTextLayout = { layout ->
                // 10 % smaller per pass until nothing overflows; a size of 1 sp or less is kept.
                if ((layout.didOverflowWidth || layout.didOverflowHeight) && size.isSpecified && size.value > 1f) {
                    size = size * 0.9f
                } else {
                    fits = true
                }
            },
        )
    }
}
