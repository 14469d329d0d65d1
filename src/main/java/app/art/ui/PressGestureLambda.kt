package app.art.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * The press handler [SuspendingPointerHandler] installs on a screen: a press anywhere outside a
 * field clears the focus, so the keyboard closes (the built screens do the same with
 * `detectTapGestures { focusManager.clearFocus() }`).
 */
class PressGestureLambda(
    private val focusManager: FocusManager,
    // kotlinc's completion slot and the merged lambda's kind: the handler passes null and the
    // screen's number; every screen's press does the same.
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        focusManager.clearFocus()
    }
}

/** The tap handler of [SuspendingPointerHandler]'s kind 5: a completed tap clears the focus. */
class TapGestureCallback(
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
