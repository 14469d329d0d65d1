package t1

/** Compose `AwaitPointerEventScope` under its shrunk name. */
typealias E_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** `viewConfiguration`. */
fun androidx.compose.ui.input.pointer.AwaitPointerEventScope.h(): androidx.compose.ui.platform.ViewConfiguration =
    viewConfiguration
