package theme

import androidx.compose.ui.graphics.Color

/** Underline of the selected saved/history tab. */
val IndicatorColor = Color(0xFF7B5CFF)
