package theme

import androidx.compose.ui.graphics.Color

/** The colors of the art screens (result, feedback): the background, its surface (both by mode), the accent. */
object ArtColors {
    val Background get() = byMode(Color(0xFF101014), Color(0xFFF6F6FA))
    val Surface get() = byMode(Color(0xFF1C1C22), Color.White)
    val PrimaryMax = Color(0xFFB388FF)
}
