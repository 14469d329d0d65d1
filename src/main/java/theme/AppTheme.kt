package theme

import androidx.compose.runtime.Composable

/** Entry point to the app's colours and text styles, as `AppTheme.colors` and `AppTheme.getTypography()`. */
object AppTheme {
    val colors: AppColors get() = AppColors

    /** True while the app draws in its dark theme (the mode the user picked, or the system's). */
    val isDarkTheme: Boolean
        @Composable get() = AppSpacing.isDark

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
