package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Base of the translucent pills drawn over images (e.g. the feedback button). */
val OverlayColor: Color = Color.Black
