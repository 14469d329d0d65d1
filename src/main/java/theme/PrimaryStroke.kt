package theme

import androidx.compose.ui.graphics.Color

/** The outline of a selected item, a lighter tone of [Primary]. */
val PrimaryStroke = Color(0xFFD46BFF)
