package theme

import androidx.compose.ui.graphics.Color

/** The app's primary (accent) colour: selected tab pill, chips. */
val PrimaryColor = Color(0xFF7B5CFF)
