package theme

import androidx.compose.ui.graphics.Color

/** Tint of the icons drawn on the app's dark background. */
val IconTint: Color get() = AppColors.textPrimary
