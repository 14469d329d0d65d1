package theme

import androidx.compose.ui.graphics.Color

/** The colors of the art screens (result, feedback): a dark background, its surface, the accent. */
object ArtColors {
    val Background = Color(0xFF101014)
    val Surface = Color(0xFF1C1C22)
    val PrimaryMax = Color(0xFFB388FF)
}
