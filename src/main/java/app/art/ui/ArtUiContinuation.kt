package app.art.ui

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A result screen's sheet step, launched as a suspend block (`Xf.H_2.B`) by its Java actions;
 * [kind] picks it. 6 and 9 (SavePdfAction, image to image and text to image) close the save
 * sheet before the PDF is written. The other kinds' callers are not built.
 */
class ArtUiContinuation(
    private val sheet: ModalBottomSheetState,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val step: suspend () -> Unit = {
            when (kind) {
                6, 9 -> sheet.hide()
            }
        }
        return step.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
