/*
 * Colours with a getter are picked by byMode from two values on each read, so they follow the
 * current mode. The stored ones are fixed for both modes.
 */
package app.art.theme

import androidx.compose.ui.graphics.Color
import theme.byMode

/** Colours of the art screens' sheets and pickers (prompt builder, style picker, tool bar). */
object AppColors {
    /**
     * A getter rather than a stored value, so each read asks byMode again instead of keeping the
     * mode seen on first access.
     */
    val surface get() = byMode(Color(0xFF1C1B22), Color.White)
    val primary = Color(0xFF9B6BFF)
    val secondary = Color(0xFF7B4DFF)
    val ButtonBackground get() = byMode(Color(0xFF2A2833), Color(0xFFECEAF2))
    val ButtonBorder = Color(0x339B6BFF)
    val FieldBackground get() = byMode(Color(0xFF26242E), Color(0xFFF0EFF5))
    val SearchButtonBackground = Color(0xFF7B4DFF)
    val toolbarBackground get() = byMode(Color(0xFF1C1B22), Color.White)
    val toolBackground get() = byMode(Color(0xFF2A2833), Color(0xFFECEAF2))
    val imagePlaceholder = Color(0xFF8E8A99)
}
