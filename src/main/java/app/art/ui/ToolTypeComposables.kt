package app.art.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.art.theme.appTypography
import app.art.tool.ToolType
import model.AIEditorToolType

/** The icon of a tool-bar tool: the AI editor's icon of the same tool. */
@Composable
fun ToolIcon(tool: ToolType) {
    when (tool) {
        ToolType.RESIZE -> AIEditorToolType.RESIZE.ToolIcon()
        ToolType.UPSCALE -> AIEditorToolType.ENHANCE.ToolIcon()
        ToolType.MAGIC_BRUSH -> AIEditorToolType.MAGIC.ToolIcon()
    }
}

/** The name of a tool-bar tool. */
@Composable
fun StatusLabel(tool: ToolType, modifier: Modifier) {
    val text = when (tool) {
        ToolType.RESIZE -> stringResource(R.string.tool_resize)
        ToolType.UPSCALE -> stringResource(R.string.tool_upscale)
        ToolType.MAGIC_BRUSH -> stringResource(R.string.tool_magic_brush)
    }
    Text(text, modifier, style = appTypography().body)
}
