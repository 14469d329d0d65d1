package style

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles as the theme screens read them; the colour comes from where they are drawn. */
class AppTypography(val title: TextStyle, val body: TextStyle)

private val typography = AppTypography(
    title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    body = TextStyle(fontSize = 14.sp),
)

/** The app's text styles. */
@Composable
fun appTypography(): AppTypography = typography
