package app.theme

import androidx.compose.ui.graphics.Color

/** The app's primary colour ([theme.AppColors.primary]). */
val Primary: Color get() = theme.AppColors.primary
