package app.coroutine

import androidx.compose.ui.geometry.Rect
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument lambda whose behaviour is chosen by kind. target is cast to the type that kind
 * expects, so a mismatched pair throws ClassCastException on invoke. Only kind 0 (the bounds
 * handed to a bring-into-view request) is built.
 */
class ActionThunk(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Be.a_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0 hands back the captured value unchanged, and it may be null.
        0 -> target as Rect?
        // The other kinds are in ActionThunkUnbuilt, out of the build (README).
        else -> throw IllegalStateException("ActionThunk kind $kind is not in the build")
    }
}
