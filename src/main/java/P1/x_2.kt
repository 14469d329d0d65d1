package P1

/** Compose `TextFieldValue` under its shrunk name. */
typealias x_2 = androidx.compose.ui.text.input.TextFieldValue
