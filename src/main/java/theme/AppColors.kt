package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's dark palette, as the screens read it outside composition too (draw blocks, modifiers):
 * plain values, no theme lookup.
 */
object AppColors {
    /** Behind everything: screens and bars. */
    val background = Color(0xFF0E0E12)

    /** Cards, tiles and fields on the background. */
    val surface = Color(0xFF1C1C22)

    /** A raised tone above [surface] (badges, chips). */
    val surfaceVariant = Color(0xFF2A2A32)

    /** Dividers and outlines. */
    val border = Color(0xFF3A3A44)

    /** Text and icons on the background. */
    val textPrimary = Color(0xFFFFFFFF)

    val cardBackground = Color(0xFF262631)
    val primary = Color(0xFF7B5CFF)
    val text = Color.White
    val iconActive = Color.White
    val iconInactive = Color.White.copy(alpha = 0.4f)
    val imagePlaceholder = Color(0xFF2E2E3A)

    /** The palette the settings and home cards read as `AppColors.palette.x`. */
    val palette: AppColors get() = this

    /** The palette read as `AppColors.colors.x`. */
    val colors: AppColors get() = this

    /** The palette read as `AppColors.current.x()`. */
    val current: AppColors get() = this

    fun background(): Color = background

    fun cardBackground(): Color = cardBackground

    fun divider(): Color = Color.White.copy(alpha = 0.09f)

    /** Text and icons drawn over the app's surfaces. */
    fun foreground(): Color = textPrimary

    /** Outline of buttons and cards. */
    fun stroke(): Color = border

    /** The two stops of the primary button's background. */
    fun gradient(): List<Color> = listOf(Color(0xFF7B5CFF), Color(0xFFB25CFF))

    val accent = Color(0xFFFFC940)
    val textColor = Color.White
    val onSurface = Color.White
    val outline = Color(0x66FFFFFF)

    val sheetBackground = Color(0xFF1C1C24)
    val onBackground = Color.White
    val iconTint = Color.White
    val divider = Color.White.copy(alpha = 0.09f)

    /** The check mark on the picked row. */
    val checkTint = Color(0xFF7B5CFF)

    /** Text and icons drawn over the app's surfaces, under the name the onboarding bodies call. */
    fun contentColor(): Color = textPrimary

    /** A row of a list or dialog. */
    val itemBackground = Color(0xFF1C1C24)

    /** The marker under the selected face of the face-swap builder. */
    val indicator: Color get() = IndicatorColor

    /** The picked row of a list or dialog. */
    val selectedItemBackground = Color(0xFF2E2747)

    /** [textPrimary] in the form the decompiled bodies read it (`AppTheme.colors.textPrimary()`). */
    fun textPrimary(): Color = textPrimary

    /** The filled button of a header (the language step's Continue): its fill, outline and text. */
    val buttonBackground = primary
    val buttonBorder = Color(0x66FFFFFF)
    val buttonText = Color.White
}

/** [AppColors] under the name the offer screens read it by. */
val appColors: AppColors get() = AppColors
