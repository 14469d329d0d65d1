package theme

import androidx.compose.ui.graphics.Color

/**
 * The colours the app's frame is drawn in for one theme (light or dark): the screen [background]
 * and what stands on it ([onBackground]).
 */
class AppThemeColors(val background: Color, val onBackground: Color)

/** The dark theme's frame colours. */
val darkColors = AppThemeColors(background = Color(0xFF0F0F14), onBackground = Color.White)

/** The light theme's frame colours. */
val lightColors = AppThemeColors(background = Color(0xFFF6F6FA), onBackground = Color(0xFF15151B))
