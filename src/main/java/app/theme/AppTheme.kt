package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Colours and text styles of the style cards and the negative-prompt field. */
object AppTheme {
    val colors = Colors()
    val typography = Typography()

    class Colors(
        val success: Color = Color(0xFF3DD598),
        val inactiveText: Color = Color(0xFFB3AFC0),
        val backgroundSurface: Color = Color(0xFF26242E),
    )

    class Typography(
        val body1: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal),
        val caption: TextStyle = TextStyle(color = Color(0xFFB3AFC0), fontSize = 12.sp, fontWeight = FontWeight.Normal),
    )
}
