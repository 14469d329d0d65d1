package app.art.theme

import androidx.compose.ui.graphics.Color

/** Underline of the selected prompt-builder group. */
val HighlightColor: Color = Color(0xFF9B6BFF)
