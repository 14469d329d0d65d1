package app.art.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the art screens' sheets and pickers. */
class ArtTypography(
    val body: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val title: TextStyle = TextStyle(color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold),
)
