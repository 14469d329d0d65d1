package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.byMode

/** Text styles of the top bars, buttons and style lists. */
class AppTextStyles(
    val body: TextStyle = TextStyle(color = byMode(Color.White, Color(0xFF15151B)), fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val title: TextStyle = TextStyle(color = byMode(Color.White, Color(0xFF15151B)), fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
    val buttonText: TextStyle = TextStyle(color = byMode(Color.White, Color(0xFF15151B)), fontSize = 16.sp, fontWeight = FontWeight.Medium),
)
