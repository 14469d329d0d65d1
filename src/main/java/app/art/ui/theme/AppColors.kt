package app.art.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours of the art result and export rows, the search bars and the bottom sheets. */
object AppColors {
    val accent = Color(0xFF9B6BFF)
    val onAccent = Color.White
    val searchBarBackground = Color(0xFF26242E)
    val clearIconColor = Color.White
    val placeholder = Color(0xFF8E8A99)
    val buttonBackground = Color(0xFF2A2833)
    val sheetBackground = Color(0xFF1C1B22)
    val surface = Color(0xFF26242E)
    val onSurface = Color.White
    val outline = Color(0x66FFFFFF)
}
