package app.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** [components.AutoSizeText] under the package the discount cards import. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    alignment: Alignment = Alignment.Center,
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current,
) = components.AutoSizeText(text, modifier, fontSize, alignment, maxLines, style)
