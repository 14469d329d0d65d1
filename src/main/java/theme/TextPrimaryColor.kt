package theme

import androidx.compose.ui.graphics.Color

/** The colour of primary text. */
val TextPrimaryColor: Color get() = AppColors.textPrimary
