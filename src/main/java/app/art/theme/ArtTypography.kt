package app.art.theme

import androidx.compose.ui.graphics.Color
import theme.byMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the art screens' sheets and pickers, in the current mode's text colour. */
class ArtTypography(
    val body: TextStyle = TextStyle(color = byMode(Color.White, Color(0xFF15151B)), fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val title: TextStyle = TextStyle(color = byMode(Color.White, Color(0xFF15151B)), fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
)
