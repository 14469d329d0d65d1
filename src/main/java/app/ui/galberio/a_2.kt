package app.ui.galberio

import androidx.compose.runtime.MutableState

/** Shrunk static helpers of this package (R8 merged them into one class); only the one called. */
object a_2 {
    /** The setter of a `by mutableStateOf` Boolean: writes [value] into [state] (as `B1.c`). */
    @JvmStatic
    fun I(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
