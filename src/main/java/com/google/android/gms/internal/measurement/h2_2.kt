@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import coil.util.awaitStarted
import kotlin.coroutines.Continuation

/** Shrunk static helpers (R8 merged them into this class); only the ones called. */
object h2_2 {
    /**
     * `modifier.clickable(enabled, onClick = onClick)`, the shrunk default-argument form: bit 0 of
     * [mask] set means [enabled] was left to its default, true.
     */
    @JvmStatic
    fun g(mask: Int, onClick: () -> Any?, modifier: Modifier, enabled: Boolean): Modifier =
        modifier.clickable(enabled = (mask and 1) != 0 || enabled, onClick = { onClick() })

    /** `Float.compare(a, b)`: negative, zero or positive as [a] is below, equal to or above [b]. */
    @JvmStatic
    fun h(a: Float, b: Float): Int = a.compareTo(b)

    /** `compareValues(a, b)`: as [h] for any comparable values, a null below every other value. */
    @JvmStatic
    fun <T : Comparable<*>> h(a: T?, b: T?): Int = compareValues(a, b)

    /**
     * Coil's `Lifecycle.awaitStarted()` called with its continuation, the form its shrunk
     * continuation re-enters it by.
     */
    @JvmStatic
    fun c(lifecycle: Lifecycle?, continuation: Continuation<Any?>): Any? {
        // A suspend lambda, seen as a plain function, takes the continuation last.
        val await: suspend (Lifecycle?) -> Unit = { it!!.awaitStarted() }
        return (await as (Lifecycle?, Continuation<Any?>) -> Any?)(lifecycle, continuation)
    }
}
