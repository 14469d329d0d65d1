/*
 * Draws outlined text by stacking two Text calls in a Box. The first uses the outline draw style
 * and colour, and the second draws the plain fill on top. Both start from the same style so their
 * glyphs line up.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/** Text drawn twice: its outline ([outlineDrawStyle], in [outlineColor]) under the [fillColor] fill. */
@Composable
fun OutlinedText(
    text: String,
    modifier: Modifier = Modifier,
    fillColor: Color,
    outlineColor: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle,
    outlineDrawStyle: DrawStyle,
) {
    Box(modifier) {
        // fontSize falls back to the style's size when unspecified, and fontWeight to the style's
        // weight when null. Both copies must resolve these the same way, or the outline and the
        // fill would be laid out differently and drift apart.
        Text(
            text = text,
            style = style.copy(color = outlineColor, fontSize = if (fontSize.isSpecified) fontSize else style.fontSize, fontWeight = fontWeight ?: style.fontWeight, drawStyle = outlineDrawStyle),
        )
        // Drawn second, so the fill covers the inner part of the outline's stroke and only the
        // outer edge shows.
        Text(
            text = text,
            style = style.copy(color = fillColor, fontSize = if (fontSize.isSpecified) fontSize else style.fontSize, fontWeight = fontWeight ?: style.fontWeight, drawStyle = Fill),
        )
    }
}
