package app.ui.helpers

/** The camera library's CaptureMode under the name the app's camera code imports. */
typealias CaptureMode = com.ujizin.camposer.state.CaptureMode
