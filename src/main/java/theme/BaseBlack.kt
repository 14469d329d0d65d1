package theme

import androidx.compose.ui.graphics.Color

/** Pure black, the base of the home sheet's scrim. */
val BaseBlack = Color(0xFF000000)
