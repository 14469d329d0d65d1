package theme

import androidx.compose.ui.graphics.Color

/** Background of the picked row on the light language list. */
val SelectedBackgroundColor = Color(0xFFEDE7FF)
