/*
 * Picks one icon per editor tool: three come from SVG assets and the enhance tool from a font
 * glyph, all drawn at 24 dp and tinted with the primary text colour. A new tool type needs its own
 * branch here to get an icon.
 */
package components

import app.art.ui.AssetImage
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import icons.FontIcon
import icons.FontIconType
import model.AIEditorToolType
import theme.AppColors

/** The 24 dp icon of an AI editor tool in the tool bar, in the text colour. */
@Composable
fun ToolIcon(tool: AIEditorToolType) {
    val tint = AppColors.textPrimary
    when (tool) {
        AIEditorToolType.RESIZE -> AssetImage("images/ic_ai_resize.svg", Modifier.size(24.dp), colorFilter = ColorFilter.tint(tint))
        AIEditorToolType.ENHANCE -> FontIcon(icon = FontIconType(58058, 0), size = 24, tint = tint)
        AIEditorToolType.RESTORE -> AssetImage("images/ic_restore.svg", Modifier.size(24.dp), colorFilter = ColorFilter.tint(tint))
        AIEditorToolType.MAGIC -> AssetImage("images/ic_ai_magic_brush.svg", Modifier.size(24.dp), colorFilter = ColorFilter.tint(tint))
    }
}
