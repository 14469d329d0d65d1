package theme

import androidx.compose.ui.graphics.Color

/** The accent colour (selected tab underline, highlights). */
val AccentColor: Color get() = AppColors.accent
