package theme

import androidx.compose.ui.graphics.Color

/**
 * [dark] in the dark theme, [light] in the light one ([AppSpacing.isDark], which the theme host
 * sets when the mode resolves): the project's palettes read their surfaces and the text and icons
 * on them through it, so that both stay apart in either mode.
 */
fun byMode(dark: Color, light: Color): Color = if (AppSpacing.isDark) dark else light

/** Text and icons on the light theme's surfaces. */
internal val LightContent = Color(0xFF15151B)
