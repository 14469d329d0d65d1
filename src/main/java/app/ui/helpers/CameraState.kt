package app.ui.helpers

/** The camera library's CameraState under the name the app's camera code imports. */
typealias CameraState = com.ujizin.camposer.state.CameraState
