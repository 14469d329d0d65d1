/*
 * Each getter builds a new TextStyle on every read, so the colour is AppColors.onSurface's value
 * at that moment; all three styles are 14 sp.
 */
package app.art.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the art result and export rows. */
object AppTypography {
    val bodyMedium get() = TextStyle(color = AppColors.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val titleSmall get() = TextStyle(color = AppColors.onSurface, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Same colour, size and weight as bodyMedium, so the two styles are identical.
     */
    val labelLarge get() = TextStyle(color = AppColors.onSurface, fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
