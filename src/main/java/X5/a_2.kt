package X5

import androidx.compose.ui.graphics.Color
import theme.AppPalette
import theme.ThemeColors

/** The label colours under their shrunk names: [a] selected, [d] unselected (dimmed to 40%). */
object a_2 {
    val a: Color get() = ThemeColors.Enabled
    val d: Color get() = AppPalette.content.copy(alpha = 0.4f)
}
