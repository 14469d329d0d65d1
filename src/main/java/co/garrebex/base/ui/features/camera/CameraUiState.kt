package co.garrebex.base.ui.features.camera

/** The camera screen's state, [CameraUIState], under the name the watermark loader imports. */
typealias CameraUiState = CameraUIState
