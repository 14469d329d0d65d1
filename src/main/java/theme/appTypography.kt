package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// One instance: the styles never change while the app runs.
private val styles = AppTextStyles(
    body = TextStyle(color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal),
    title = TextStyle(color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    label = TextStyle(color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium),
)

/** The app's text styles ([AppTextStyles]), in the app's text colour. */
fun appTypography(): AppTextStyles = styles
