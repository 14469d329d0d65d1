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

    /** The pictures the screens draw behind themselves (the offer page's background). */
    val images: AppImages get() = AppImages
}

/** Asset paths of the theme's pictures: plain placeholders in the current mode's background tone. */
object AppImages {
    /** A full-screen background, drawn cropped. */
    val background: String
        get() = if (AppSpacing.isDark) "images/bg_theme_dark.png" else "images/bg_theme_light.png"
}
