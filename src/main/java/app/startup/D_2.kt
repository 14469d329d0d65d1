package app.startup

/** The purchase state the premium view model publishes ([StorekitState]) under its shrunk name. */
typealias D_2 = StorekitState
