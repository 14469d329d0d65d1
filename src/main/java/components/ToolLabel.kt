/*
 * Maps each editor tool to its string resource and shows that name centred on a single line, cut
 * with an ellipsis when it is too wide for the caller's modifier.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import co.garrebex.base.R
import model.AIEditorToolType
import theme.appTypography

/** The name of an AI editor tool under its icon in the tool bar, on one centred line. */
@Composable
fun ToolLabel(
    tool: AIEditorToolType,
    modifier: Modifier = Modifier,
) {
    // The when is used as a value, so it must cover every tool type; a new type fails to compile
    // until it gets a name here.
    val name =
        when (tool) {
            AIEditorToolType.RESIZE -> R.string.ai_editor_tool_resize
            AIEditorToolType.ENHANCE -> R.string.ai_editor_tool_enhance
            AIEditorToolType.RESTORE -> R.string.ai_editor_tool_restore
            AIEditorToolType.MAGIC -> R.string.ai_editor_tool_magic_brush
        }
    Text(
        text = stringResource(name),
        modifier = modifier,
        style = appTypography().label,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
