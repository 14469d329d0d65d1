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

private val darkArtTypography = ArtTypography()

private val lightArtTypography = ArtTypography(
    title = TextStyle(color = LightContent, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    body = TextStyle(color = LightContent, fontSize = 14.sp),
)

/** The art screens' text styles, in the current mode's text colour. */
@Composable
fun artTypography(): ArtTypography = if (AppSpacing.isDark) darkArtTypography else lightArtTypography
