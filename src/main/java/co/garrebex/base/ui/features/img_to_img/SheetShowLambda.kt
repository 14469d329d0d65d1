package co.garrebex.base.ui.features.img_to_img

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens a bottom sheet from a click that hands over a value (kind 1: the style list's "see all",
 * which passes the styles the sheet lists anyway).
 */
class SheetShowLambda(
    private val kind: Int,
    val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        check(kind == 1) { "SheetShowLambda kind $kind" }
        // show() suspends while the sheet animates.
        scope.launch { sheetState.show() }
        return Unit
    }
}
