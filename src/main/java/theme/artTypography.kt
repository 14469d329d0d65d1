package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the art screens. */
@Immutable
data class ArtTypography(
    val title: TextStyle = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(color = Color.White, fontSize = 14.sp)
)

private val defaultArtTypography = ArtTypography()

/** The art screens' text styles. */
@Composable
fun artTypography(): ArtTypography = defaultArtTypography
