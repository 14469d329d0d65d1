package X1

import androidx.compose.ui.unit.Constraints

/** Compose `Constraints`' static forms under a shrunk name: three bounds and `copy`'s defaults form. */
object a_2 {
    fun h(constraints: Constraints): Int = constraints.maxWidth

    fun i(constraints: Constraints): Int = constraints.minHeight

    fun g(constraints: Constraints): Int = constraints.maxHeight

    // A set bit of mask keeps that bound of constraints (1 minWidth, 2 maxWidth, 4 minHeight,
    // 8 maxHeight), as copy's default arguments do.
    fun a(constraints: Constraints, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints =
        constraints.copy(
            if (mask and 1 != 0) constraints.minWidth else minWidth,
            if (mask and 2 != 0) constraints.maxWidth else maxWidth,
            if (mask and 4 != 0) constraints.minHeight else minHeight,
            if (mask and 8 != 0) constraints.maxHeight else maxHeight
        )
}
