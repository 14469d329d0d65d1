package app.art.theme

import androidx.compose.ui.graphics.Color

/** Colours of the art screens' sheets and pickers (prompt builder, style picker, tool bar). */
object AppColors {
    val surface = Color(0xFF1C1B22)
    val primary = Color(0xFF9B6BFF)
    val secondary = Color(0xFF7B4DFF)
    val ButtonBackground = Color(0xFF2A2833)
    val ButtonBorder = Color(0x339B6BFF)
    val FieldBackground = Color(0xFF26242E)
    val SearchButtonBackground = Color(0xFF7B4DFF)
    val toolbarBackground = Color(0xFF1C1B22)
    val toolBackground = Color(0xFF2A2833)
    val imagePlaceholder = Color(0xFF8E8A99)
}
