package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles, under the names the screens read: `AppTypography.titleSmall`,
 * `AppTypography.current().body` and `appTypography().label`. Their colour is the current mode's
 * text colour ([AppColors.textPrimary]).
 */
object AppTypography {
    val headline get() = TextStyle(color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    val displayMedium get() = TextStyle(color = AppColors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val title get() = TextStyle(color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val titleSmall get() = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val subtitle get() = TextStyle(color = AppColors.textPrimary.copy(alpha = 0.7f), fontSize = 14.sp)
    val body get() = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp)
    val bodyStyle get() = body
    val body3 get() = TextStyle(color = AppColors.textPrimary, fontSize = 13.sp)
    val label get() = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val caption get() = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp)
    val captionStyle get() = caption
    val heading get() = headline
    val titleMedium get() = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val buttonText get() = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val button get() = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

    /** The styles in use (the app has one set). */
    fun current(): AppTypography = this

    /** Text of settings rows and dialogs. */
    val bodyText get() = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp)

    /** The dialogs' title style. */
    val titleStyle get() = title
}

/** The app's text styles (the call form some screens use). */
fun appTypography(): AppTypography = AppTypography

/** The app's text styles, read as `appTypography.x`. */
val appTypography: AppTypography get() = AppTypography
