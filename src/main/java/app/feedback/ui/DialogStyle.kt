package app.feedback.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The look shared by the rating and confirmation dialogs of this package.

/** Size of a dialog's leading icon. */
val ButtonSize: Dp = 40.dp

/** Size of a heart in the rating row. */
val SmallButtonSize: Dp = 32.dp

/** Inner padding of a dialog. */
val MinPadding: Dp = 16.dp

/** The dialogs' shape: fully rounded corners. */
val InfRoundedCornerShape = RoundedCornerShape(24.dp)

val Transparent = Color.Transparent
val Green = Color(0xFF4CAF50)
val DarkGreen = Color(0xFF2E7D32)
val GoldenYellow = Color(0xFFFFC107)
val GoldenSand = Color(0xFFE6BE8A)
val onPrimaryContainerLight = Color(0xFF21005D)
val tertiaryContainerLight = Color(0xFF633B48)

/** Content description of the success icon. */
const val Check = "Check"

/** The dialogs' icons. */
object AppIcons {
    val FullHeart: ImageVector get() = Icons.Filled.Favorite
    val EmptyHeart: ImageVector get() = Icons.Filled.FavoriteBorder
    val SuccessCircle: ImageVector get() = Icons.Filled.CheckCircle
}

/** [color] when given, else the theme's secondary text color. */
@Composable
fun SecondaryTextColor(color: Color): Color =
    if (color != Color.Unspecified) color else MaterialTheme.colorScheme.onSurfaceVariant

/** The gap between a dialog's icon and its title. */
@Composable
fun SmallDivider() {
    Spacer(Modifier.width(8.dp))
}

/** A dialog's title line. */
@Composable
fun PromptTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
}

/** A dialog's body text. */
@Composable
fun PromptText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text, modifier = modifier.padding(vertical = 4.dp), color = color, style = MaterialTheme.typography.bodyMedium)
}

/** A dialog's text button. */
@Composable
fun SimpleButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text) }
}
