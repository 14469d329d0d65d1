package app.art.callbacks

import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The step FeedbackHandler launches when feedback is sent (kind 0 image to image, 1 text to
 * image): [showLoadingMessage] puts the message in [message] and closes the feedback [sheet].
 * Launched as a suspend block (`Xf.H_2.B`), hence the function shape.
 */
class FeedbackMessageTask(
    private val message: O0.a0_2<*>,
    private val context: Context,
    private val sheet: ModalBottomSheetState,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val step: suspend () -> Unit = { showLoadingMessage(message as MutableState<String?>, context, sheet) }
        return step.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
