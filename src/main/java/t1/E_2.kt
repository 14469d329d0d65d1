package t1

/** Compose `AwaitPointerEventScope` under its shrunk name. */
typealias E_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
