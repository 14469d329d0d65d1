package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The Material colour scheme of the dark theme. */
val darkPalette: ColorScheme = darkColorScheme(
    primary = Color(0xFF8B5CF6),
    background = darkColors.background,
    onBackground = darkColors.onBackground,
    surface = Color(0xFF1C1C24),
    onSurface = Color.White,
)

/** The Material colour scheme of the light theme. */
val lightPalette: ColorScheme = lightColorScheme(
    primary = Color(0xFF6D3FE0),
    background = lightColors.background,
    onBackground = lightColors.onBackground,
    surface = Color.White,
    onSurface = Color(0xFF15151B),
)
