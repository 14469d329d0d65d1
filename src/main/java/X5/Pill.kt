package X5

import androidx.compose.ui.graphics.Color

/** Colour of the sheets' drag handle and close button. */
object Pill {
    fun color(): Color = Color.White
}
