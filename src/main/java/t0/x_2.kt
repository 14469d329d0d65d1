@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t0

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

/**
 * Compose's `ColumnScopeInstance` under its shrunk name: [a] is a Column child's `weight(1f)`;
 * the shrunk form dropped the weight and fill arguments, which are always 1 and true.
 */
object x_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f) }
}
