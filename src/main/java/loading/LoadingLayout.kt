package loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import O0.call
import O0.content
import theme.AppColors
import theme.Primary

/** A view model's loading and message state ([viewmodel.CommonState]) under the result's name. */
typealias LoadingState = viewmodel.CommonState

/** A screen's frame that shows a progress indicator over its content while it is loading. */
object LoadingLayout {
    /**
     * The screen's [content] (a compiled lambda of its padding) in a scaffold, with a progress
     * indicator over it while [state] is loading. The shrunk call's other arguments are defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(
        modifier: Modifier?,
        state: LoadingState,
        topBar: Any?,
        bottomBar: Any?,
        backgroundColor: Long,
        snackbarHost: Any?,
        a: Int,
        b: Any?,
        c: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call {
            Box(modifier ?: Modifier.fillMaxSize()) {
                Scaffold(backgroundColor = AppColors.background) { padding: PaddingValues ->
                    currentComposer.content(content, padding)
                }
                if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = Primary)
            }
        }
    }
}
