package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** Accent colours, gradients, border and icon tint of chips, gradient buttons and option cards. */
object AppSpacing {
    fun primaryColor(): Color = PrimaryColor

    /** Text on a [primaryColor] background. */
    fun onPrimaryColor(): Color = Color.White

    fun activeGradient(): List<Color> = listOf(Color(0xFF9B6BFF), Color(0xFF6A3DFF))

    fun inactiveGradient(): List<Color> = listOf(Color(0xFF3A3744), Color(0xFF3A3744))

    fun borderColor(): Color = Color(0x33FFFFFF)

    fun iconTint(): Color = Color.White

    @JvmField
    @Volatile
    var isDark: Boolean = true

    @JvmField
    @Volatile
    var colors: AppThemeColors = darkColors

    @JvmField
    @Volatile
    var palette: ColorScheme = darkPalette
}
