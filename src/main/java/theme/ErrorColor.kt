package theme

import androidx.compose.ui.graphics.Color

/** The colour of errors and "don't" hints. */
val ErrorColor: Color = Color(0xFFFF4D4F)
