package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** Compose's `Modifier.pointerInput` under the name image to image's decompiled form calls it by. */
object PointerInputDefaults {
    /** `modifier.pointerInput(key, handler)`: [handler] runs again when [key] changes. */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key) { with(handler) { invoke() } }
}
