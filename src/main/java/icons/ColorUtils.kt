package icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The plan badge's glyph and its drawing, under the names KingBadgeLambda calls them by. */
object ColorUtils {
    /** The badge while free AI edits remain: the free glyph of the generate label. */
    val PlanBadge: IconGlyph get() = AppIcons.Free

    /** Draws [icon] at [size] dp in [tint]. */
    @Composable
    fun Content(icon: IconGlyph, size: Int, tint: Color) {
        FontIcon(icon, Modifier, size.dp, tint)
    }
}
