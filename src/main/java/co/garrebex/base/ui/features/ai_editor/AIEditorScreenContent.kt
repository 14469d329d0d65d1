/*
 * A composable function object that, when invoked, derives a title, history position, counts and
 * enablement flags from its constructor state. It then builds remembered click callbacks and hands
 * everything to ToolOptionsPanel. Every derived value is recomputed on each recomposition; only
 * the callbacks are cached, keyed by what they capture.
 */
package co.garrebex.base.ui.features.ai_editor

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import co.garrebex.base.R
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import tooltype.AIEditorToolType

class AIEditorScreenContent(
    val uiState: State<AIEditorToolType>,
    val navController: NavHostController,
    val callbacks: EditorCallbacks,
    val suggestions: AiEditorState,
    val dataSource: w6.k_2,
    val isReadOnly: Boolean,
    val viewModel: AIEditorViewModel,
    val promptText: String,
    val context: Context,
    val preferences: CoroutineScope,
    val enabled: Boolean,
    val secondaryState: State<*>,
    val tertiaryState: State<String?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Title string resource chosen by the selected tool's position in its enum
        val title = when (uiState.value.ordinal) {
            // Ordinals past 3 fall to the throwing else branch, so a new tool constant needs its
            // own branch here.
            0 -> stringResource(R.string.ai_editor_tool_resize)
            1 -> stringResource(R.string.ai_editor_tool_enhance)
            2 -> stringResource(R.string.ai_editor_tool_restore)
            3 -> stringResource(R.string.ai_editor_tool_magic_brush)
            else -> throw NoWhenBranchMatchedException()
        }
        // True only when a back handler has been supplied.
        val isBackClick = callbacks.onBackClick != null
        val historyList = suggestions.histories
        val currentIndex = suggestions.currentHistoryIndex
        val totalCount = historyList.size
        val isLoaded = dataSource.j() is w6.f_2
        // With 5 histories: index 0 gives false, index 4 gives true, index 5 gives false;
        // read-only mode always gives false.
        val isNavigationEnabled =
            isReadOnly.not() && historyList.isEmpty().not() && currentIndex > 0 && currentIndex <= totalCount - 1
        // Undo and redo differ only in the integer passed, and each is rebuilt only when viewModel
        // changes.
        val onUndoClick = remember(viewModel) { ModeChangeCallback(viewModel, 0) }
        val onRedoClick = remember(viewModel) { ModeChangeCallback(viewModel, 1) }
        // The keys cover every captured value except the two State holders.
        val onRequestAI = remember(callbacks, viewModel, promptText, context, preferences, navController, enabled) {
            ScreenActionCallback(callbacks, viewModel, promptText, enabled, context, secondaryState, preferences, tertiaryState, navController)
        }
        ToolOptionsPanel(
            title,
            navController,
            isBackClick,
            currentIndex,
            totalCount,
            isLoaded,
            isNavigationEnabled,
            onUndoClick,
            onRedoClick,
            onRequestAI
        )
    }
}
