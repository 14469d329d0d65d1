package theme

import androidx.compose.ui.graphics.Color

/** The accent colour under its short name (highlighted status icons and labels). */
val Accent: Color get() = AppColors.accent
