package units

import androidx.compose.ui.unit.TextUnit

/** Text sizes under the name the face-swap builder's decompiled content uses. */
object TextUnits {
    /** [value] sp. */
    @JvmStatic
    fun sp(value: Int): TextUnit = b7.a_2.m(value)
}
