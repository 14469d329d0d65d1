package g5

import O0.call
import O0.content
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import common.BaseScreen
import viewmodel.CommonState

/** The screens' frame ([BaseScreen]) under its shrunk name, as the decompiled screens call it. */
object d_2 {
    /**
     * [BaseScreen] over [commonState] with [topBar] and [content] (compiled composable lambdas;
     * content takes the frame's padding). The other parameters are the frame's defaults.
     */
    @JvmStatic
    fun b(
        modifier: Modifier?,
        commonState: CommonState,
        topBar: Any?,
        bottomBar: Any?,
        backgroundColor: Long,
        snackbarHost: Any?,
        contentWindowInsets: Int,
        onDismissMessage: Any?,
        floatingActionButton: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.call {
            BaseScreen(
                commonState = commonState,
                modifier = modifier ?: Modifier,
                topBar = { if (topBar != null) currentComposer.content(topBar) }
            ) { padding ->
                currentComposer.content(content, padding)
            }
        }
    }
}
