package t0

import androidx.compose.ui.Modifier
import layout.RowScopes

/** Compose's `RowScopeInstance` under its shrunk name; only the member called. */
object j0_2 {
    /** `Modifier.weight(1f)` in a Row: the dialogs' buttons share the row's width. */
    @JvmStatic
    fun a(): Modifier = with(RowScopes.instance()) { Modifier.weight(1f) }
}
