package app.art.ui.theme

import androidx.compose.ui.graphics.Color

/** The accent gradient of selected tiles. */
val AccentGradient: List<Color> = listOf(Color(0xFF9B6BFF), Color(0xFF6A3DFF))
