package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette, as the screens read it outside composition too (draw blocks, modifiers):
 * plain values, no theme lookup. Surfaces and the text and icons on them follow the theme's mode
 * ([byMode]); the accents are the same in both.
 */
object AppColors {
    /** Behind everything: screens and bars. */
    val background get() = byMode(Color(0xFF0E0E12), Color(0xFFF6F6FA))

    /** Cards, tiles and fields on the background. */
    val surface get() = byMode(Color(0xFF1C1C22), Color.White)

    /** A raised tone above [surface] (badges, chips). */
    val surfaceVariant get() = byMode(Color(0xFF2A2A32), Color(0xFFECECF2))

    /** Dividers and outlines. */
    val border get() = byMode(Color(0xFF3A3A44), Color(0xFFD6D6E0))

    /** Text and icons on the background. */
    val textPrimary get() = byMode(Color(0xFFFFFFFF), LightContent)

    val cardBackground get() = byMode(Color(0xFF262631), Color(0xFFEFEFF5))
    val primary = Color(0xFF7B5CFF)
    val text get() = textPrimary
    val iconActive get() = textPrimary
    val iconInactive get() = textPrimary.copy(alpha = 0.4f)
    val imagePlaceholder get() = byMode(Color(0xFF2E2E3A), Color(0xFFE2E2EA))

    /** The palette the settings and home cards read as `AppColors.palette.x`. */
    val palette: AppColors get() = this

    /** The palette read as `AppColors.colors.x`. */
    val colors: AppColors get() = this

    /** The palette read as `AppColors.current.x()`. */
    val current: AppColors get() = this

    fun background(): Color = background

    fun cardBackground(): Color = cardBackground

    fun divider(): Color = textPrimary.copy(alpha = 0.09f)

    /** Text and icons drawn over the app's surfaces. */
    fun foreground(): Color = textPrimary

    /** Outline of buttons and cards. */
    fun stroke(): Color = border

    /** The two stops of the primary button's background. */
    fun gradient(): List<Color> = listOf(Color(0xFF7B5CFF), Color(0xFFB25CFF))

    val accent = Color(0xFFFFC940)
    val textColor get() = textPrimary
    val onSurface get() = textPrimary
    val outline get() = textPrimary.copy(alpha = 0.4f)

    val sheetBackground get() = byMode(Color(0xFF1C1C24), Color.White)
    val onBackground get() = textPrimary
    val iconTint get() = textPrimary
    val divider get() = textPrimary.copy(alpha = 0.09f)

    /** The check mark on the picked row. */
    val checkTint = Color(0xFF7B5CFF)

    /** Text and icons drawn over the app's surfaces, under the name the onboarding bodies call. */
    fun contentColor(): Color = textPrimary

    /** A row of a list or dialog. */
    val itemBackground get() = byMode(Color(0xFF1C1C24), Color.White)

    /** The marker under the selected face of the face-swap builder. */
    val indicator: Color get() = IndicatorColor

    /** The picked row of a list or dialog. */
    val selectedItemBackground get() = byMode(Color(0xFF2E2747), Color(0xFFEDE7FF))

    /** [textPrimary] in the form the decompiled bodies read it (`AppTheme.colors.textPrimary()`). */
    fun textPrimary(): Color = textPrimary

    /** The filled button of a header (the language step's Continue): its fill, outline and text. */
    val buttonBackground = primary
    val buttonBorder get() = outline
    val buttonText = Color.White

    /** The shade over the "before" side of a before/after image, left of its divider. */
    fun overlayColor(): Color = Color.Black.copy(alpha = 0.4f)

    /** [surface] in the call form the dialogs read. */
    fun surface(): Color = surface

    /** [primary] in the call form the dialogs read. */
    fun primary(): Color = primary
}

/** [AppColors] under the name the offer screens read it by. */
val appColors: AppColors get() = AppColors
