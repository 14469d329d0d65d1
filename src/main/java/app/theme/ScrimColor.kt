package app.theme

import androidx.compose.ui.graphics.Color

/** Dims the screen behind a modal bottom sheet. */
val ScrimColor: Color = Color.Black
