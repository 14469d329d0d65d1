package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * [text] in [style] at [fontSize], shrunk step by step (10 % each) until it fits in [maxLines]
 * lines of the available width. Nothing is drawn until the size that fits is found.
 */
@Composable
fun AutoSizeText(
    text: String,
    fontSize: TextUnit,
    maxLines: Int,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    var size by remember(text, fontSize) { mutableStateOf(fontSize) }
    var fits by remember(text, fontSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        style = style.copy(fontSize = size),
        maxLines = maxLines,
        softWrap = maxLines > 1,
        onTextLayout = { layout ->
            // Stops at 4 sp so a text that never fits is still shown, cut.
            if ((layout.didOverflowWidth || layout.didOverflowHeight) && size.value > 4f) {
                size = size * 0.9f
            } else {
                fits = true
            }
        },
    )
}
