package theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the current theme that the text fields read (cursor, selection); the companion
 * holds the background colours of page sections.
 */
class AppPalette(val accent: PaletteColor = PaletteColor(Color(0xFF9B6BFF))) {
    companion object {
        val sectionBackground: Color get() = AppColors.surface

        /** Text and icons on the background; labels dim it when unselected. */
        val content: Color get() = AppColors.textPrimary
    }
}
