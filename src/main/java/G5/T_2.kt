package G5

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Opens a bottom sheet from a click (kind 9: the prompt builder of text to image). */
class T_2(
    private val kind: Int,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : Function0<Any?> {

    override fun invoke(): Any? {
        check(kind == 9) { "T_2 kind $kind" }
        scope.launch { sheetState.show() }
        return Unit
    }
}
