package theme

import androidx.compose.ui.graphics.Color

/** The two colours of a selected item's gradient border, [Primary] to [PrimaryStroke]. */
val SelectedGradient: List<Color> = listOf(Primary, PrimaryStroke)
