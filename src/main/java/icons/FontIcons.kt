package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Named glyphs of the icon font and the call that draws one. */
object FontIcons {
    /** Solid bookmark: the saved tab while selected. */
    val SavedSelected = FontIconType(0xF02E, 1)

    /** Solid history clock: the history tab while selected. */
    val HistorySelected = FontIconType(0xF1DA, 1)

    @Composable
    fun Icon(icon: FontIconType, tint: Color, modifier: Modifier = Modifier, size: Dp = 20.dp) {
        FontIcon(icon = icon, modifier = modifier, size = size, color = tint)
    }

    val Check = FontIconType(0xE5CA)
    val Info = FontIconType(0xE88E)
    val Close = FontIconType(0xE5CD)
    val NotAllowed = FontIconType(0xF057)
}
