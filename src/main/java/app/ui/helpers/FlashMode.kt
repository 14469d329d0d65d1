package app.ui.helpers

/** The camera library's FlashMode under the name the app's camera code imports. */
typealias FlashMode = com.ujizin.camposer.state.FlashMode
