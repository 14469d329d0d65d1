package theme

import androidx.compose.ui.graphics.Color

/** The fill of an enabled send button, [PrimaryStroke] to [Primary]. */
val SendGradient: List<Color> = listOf(PrimaryStroke, Primary)
