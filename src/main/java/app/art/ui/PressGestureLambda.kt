package app.art.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * The press handler [SuspendingPointerHandler] installs, `PressGestureLambda(focusManager, null,
 * kind)`: the first commit's [TaskCoroutine] (the same constructor and kinds), whose press clears
 * the focus, so the keyboard closes.
 */
typealias PressGestureLambda = TaskCoroutine

/** The tap handler of [SuspendingPointerHandler]'s kind 5: a completed tap clears the focus. */
class TapGestureCallback(
    private val focusManager: FocusManager,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
