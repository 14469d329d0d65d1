package focus

/** Compose's FocusManager under the name image to image's decompiled form takes it by. */
typealias FocusManager = androidx.compose.ui.focus.FocusManager
