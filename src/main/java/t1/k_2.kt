package t1

/** Compose `PointerEventPass` under its shrunk name. */
typealias k_2 = androidx.compose.ui.input.pointer.PointerEventPass
