package f1

import androidx.compose.ui.focus.FocusState

/** compose-ui's `FocusState` under its shrunk name. */
typealias r_2 = FocusState

/** `isFocused`. */
fun FocusState.a(): Boolean = isFocused
