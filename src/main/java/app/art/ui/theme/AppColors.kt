package app.art.ui.theme

import androidx.compose.ui.graphics.Color
import theme.byMode

/** Colours of the art result and export rows, the search bars and the bottom sheets. */
object AppColors {
    val accent = Color(0xFF9B6BFF)
    val onAccent = Color.White
    val searchBarBackground get() = byMode(Color(0xFF26242E), Color(0xFFF0EFF5))
    val clearIconColor get() = onSurface
    val placeholder = Color(0xFF8E8A99)
    val buttonBackground get() = byMode(Color(0xFF2A2833), Color(0xFFECEAF2))
    val sheetBackground get() = byMode(Color(0xFF1C1B22), Color.White)
    val surface get() = byMode(Color(0xFF26242E), Color(0xFFF0EFF5))
    val onSurface get() = byMode(Color.White, Color(0xFF15151B))
    val outline get() = onSurface.copy(alpha = 0.4f)
}
