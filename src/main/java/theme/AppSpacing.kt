package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/** Accent colours, gradients, border and icon tint of chips, gradient buttons and option cards. */
object AppSpacing {
    fun primaryColor(): Color = PrimaryColor

    /** Text on a [primaryColor] background. */
    fun onPrimaryColor(): Color = Color.White

    fun activeGradient(): List<Color> = listOf(Color(0xFF9B6BFF), Color(0xFF6A3DFF))

    fun inactiveGradient(): List<Color> = byMode(Color(0xFF3A3744), Color(0xFFE2E0EA)).let { listOf(it, it) }

    fun borderColor(): Color = byMode(Color(0x33FFFFFF), Color(0x33000000))

    fun iconTint(): Color = byMode(Color.White, LightContent)

    /**
     * Whether the app draws in its dark theme; the theme host sets it when the mode resolves. A
     * snapshot state, so that what reads it is drawn again when the mode changes.
     */
    var isDark: Boolean by mutableStateOf(true)

    @JvmField
    @Volatile
    var colors: AppThemeColors = darkColors

    @JvmField
    @Volatile
    var palette: ColorScheme = darkPalette

    /**
     * The colour of icons and text on the screen's background ([AppColors.contentColor]), under
     * the name the save icon (AiEditorSaveIcon, Java) reads it by, packed as Java sees a Color.
     */
    @JvmName("contentColor")
    fun contentColor(): Color = AppColors.contentColor()
}
