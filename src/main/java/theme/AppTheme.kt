package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Entry point to the app's colours and text styles, as `AppTheme.colors` and `AppTheme.getTypography()`. */
object AppTheme {
    val colors: AppColors get() = AppColors

    /** True while the system runs in dark mode. */
    val isDarkTheme: Boolean
        @Composable get() = isSystemInDarkTheme()

    fun getTypography(): AppTypography = AppTypography

    fun typography(): AppTypography = AppTypography
}
