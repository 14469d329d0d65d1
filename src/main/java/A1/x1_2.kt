package A1

/** compose-ui's `SoftwareKeyboardController` under its shrunk names (the interface and the form the code casts to). */
typealias x1_2 = androidx.compose.ui.platform.SoftwareKeyboardController

/** See [x1_2]. */
typealias Q0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
