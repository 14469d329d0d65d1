package style

import androidx.compose.ui.graphics.Color
import theme.byMode

/** The app's named colours of lists and accents, as the theme screen reads them. */
object AppTheme {
    /** Behind a selected row. */
    val carbon_vanta get() = byMode(Color(0xFF2A2A36), Color(0xFFE8E6F0))

    /** Cards and unselected rows. */
    val carbon_space get() = byMode(Color(0xFF1C1C24), Color.White)

    /** The accent: check marks and dividers. */
    val liquid_cerulean = Color(0xFF3DA5F5)

    /** Card outlines. */
    val outline get() = byMode(Color(0xFF4A4A58), Color(0xFFD6D6E0))
}
