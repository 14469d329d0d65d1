package f1

import androidx.compose.ui.focus.FocusManager

/** compose-ui's FocusManager under its shrunk name. */
typealias i_2 = FocusManager
