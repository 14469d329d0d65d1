package theme

import androidx.compose.ui.graphics.Color

/** The accent colour (purple) of selected items and main actions. */
val Primary = Color(0xFF9B59FF)
