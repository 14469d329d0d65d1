package f1

/** compose-ui's focus state as its implementation is reached (the enum is internal): the public `FocusState`. */
typealias s_2 = androidx.compose.ui.focus.FocusState
