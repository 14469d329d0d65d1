package theme

import androidx.compose.ui.graphics.Color

/** The colour of an enabled control's icon and label (the theme's text colour). */
val ContentColor: Color get() = AppColors.textPrimary
