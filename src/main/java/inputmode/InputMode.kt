package inputmode

/** Compose's `InputMode` (touch 1, keyboard 2) under its invented package. */
typealias InputMode = androidx.compose.ui.input.InputMode
