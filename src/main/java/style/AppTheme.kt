package style

import androidx.compose.ui.graphics.Color

/** The app's named colours of lists and accents, as the theme screen reads them. */
object AppTheme {
    /** Behind a selected row. */
    val carbon_vanta = Color(0xFF2A2A36)

    /** Cards and unselected rows. */
    val carbon_space = Color(0xFF1C1C24)

    /** The accent: check marks and dividers. */
    val liquid_cerulean = Color(0xFF3DA5F5)

    /** Card outlines. */
    val outline = Color(0xFF4A4A58)
}
