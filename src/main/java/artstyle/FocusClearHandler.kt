package artstyle

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The tap handler of a form's background (image to image makes it with [kind] 6): a tap outside
 * the fields clears the focus, which closes the keyboard.
 */
class FocusClearHandler(val focusManager: FocusManager, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}
