package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's dark palette, as the screens read it outside composition too (draw blocks, modifiers):
 * plain values, no theme lookup.
 */
object AppColors {
    /** Behind everything: screens and bars. */
    val background = Color(0xFF0E0E12)

    /** Cards, tiles and fields on the background. */
    val surface = Color(0xFF1C1C22)

    /** A raised tone above [surface] (badges, chips). */
    val surfaceVariant = Color(0xFF2A2A32)

    /** Dividers and outlines. */
    val border = Color(0xFF3A3A44)

    /** Text and icons on the background. */
    val textPrimary = Color(0xFFFFFFFF)
}
