package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, under the names the screens read: `AppTypography.titleSmall`,
 * `AppTypography.current().body` and `appTypography().label`.
 */
object AppTypography {
    val headline = TextStyle(color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val displayMedium = TextStyle(color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val title = TextStyle(color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val titleSmall = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val subtitle = TextStyle(color = AppColors.textPrimary.copy(alpha = 0.7f), fontSize = 14.sp)
    val body = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp)
    val bodyStyle = body
    val body3 = TextStyle(color = AppColors.textPrimary, fontSize = 13.sp)
    val label = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val caption = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp)
    val captionStyle = caption
    val heading = headline
    val titleMedium = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val buttonText = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val button = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

    /** The styles in use (the app has one set). */
    fun current(): AppTypography = this

    /** Text of settings rows and dialogs. */
    val bodyText = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp)
}

/** The app's text styles (the call form some screens use). */
fun appTypography(): AppTypography = AppTypography

/** The app's text styles, read as `appTypography.x`. */
val appTypography: AppTypography get() = AppTypography
