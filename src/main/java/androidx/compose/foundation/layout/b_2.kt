@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose's `BoxScopeInstance` under its shrunk name: the box scope that decompiled bodies call by hand. */
object b_2 {
    /** The one BoxScope instance; [a.a] is its `align`. */
    object a {
        /** `Modifier.align(alignment)` inside a Box. */
        @JvmStatic
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}
