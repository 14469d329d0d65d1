@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Compose's `BoxScopeInstance` under its shrunk name: the box scope that decompiled bodies call by
 * hand. [a] (the companion's field) is the one instance; its [a] is `align`.
 */
class b_2 private constructor() {
    /** `Modifier.align(alignment)` inside a Box. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    companion object {
        @JvmField
        val a: b_2 = b_2()
    }
}
