package app.ui.galberio

import androidx.compose.runtime.MutableState
import app.ui2.AppUiUtils

/** Shrunk static helpers (R8 merged them into this class); only the ones called. */
object a_2 {
    /** The setter of a `by mutableStateOf` Boolean, as [AppUiUtils.setBooleanState]. */
    @JvmStatic
    fun I(state: MutableState<Boolean>, value: Boolean) = AppUiUtils.setBooleanState(state, value)
}
