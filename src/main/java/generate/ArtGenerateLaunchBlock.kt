package generate

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sheet step that the AI editor's CoroutineLaunchAction launches over its two bottom sheets.
 * Mode 5 (the face-swap result's photo-source sheet, its camera choice) closes [first] and then
 * opens [second]; no caller shows what modes 3 and 4 do.
 */
@OptIn(ExperimentalMaterialApi::class)
class ArtGenerateLaunchBlock(
    private val first: ModalBottomSheetState,
    private val second: ModalBottomSheetState,
    continuation: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        check(mode == 5) { "ArtGenerateLaunchBlock mode $mode" }
        first.hide()
        second.show()
    }
}
