package com.google.android.gms.internal.measurement

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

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
}
