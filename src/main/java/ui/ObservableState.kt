package ui

/** A Compose `State` read by the style-sheet step (the screen's collected view-model state). */
typealias ObservableState = androidx.compose.runtime.State<*>
