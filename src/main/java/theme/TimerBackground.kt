package theme

import androidx.compose.ui.graphics.Color

/** Background of the countdown offer's timer pill. */
val TimerBackground = Color(0xFFFF3B5C)
