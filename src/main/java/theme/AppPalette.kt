package theme

import androidx.compose.ui.graphics.Color

/** Background colours of page sections. */
object AppPalette {
    val sectionBackground: Color = AppColors.surface
}
