/*
 * Holds fixed colours and text styles under AppTheme.colors and AppTheme.typography.
 * backgroundSurface and body1's colour each pass two colours to byMode. The other values are
 * single constants.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.byMode

/** Colours and text styles of the style cards and the negative-prompt field. */
object AppTheme {
    /**
     * This is a getter, not a stored value, so each read constructs a new Colors from its
     * defaults.
     */
    val colors get() = Colors()
    /**
     * This is a getter too, so each read builds a fresh Typography.
     */
    val typography get() = Typography()

    class Colors(
        val success: Color = Color(0xFF3DD598),
        val inactiveText: Color = Color(0xFFB3AFC0),
        val backgroundSurface: Color = byMode(Color(0xFF26242E), Color(0xFFF0EFF5)),
    )

    class Typography(
        val body1: TextStyle = TextStyle(color = byMode(Color.White, Color(0xFF15151B)), fontSize = 14.sp, fontWeight = FontWeight.Normal),
        val caption: TextStyle = TextStyle(color = Color(0xFFB3AFC0), fontSize = 12.sp, fontWeight = FontWeight.Normal),
    )
}
