package co.garrebex.base.ui.composables

import androidx.compose.ui.input.pointer.PointerEvent

/** Pointer helpers the compiled gesture lambdas call. */
object GestureUtils {
    /** Consumes every change of [event], so no other handler acts on it. */
    fun consumeAll(event: PointerEvent) {
        event.changes.forEach { it.consume() }
    }
}
