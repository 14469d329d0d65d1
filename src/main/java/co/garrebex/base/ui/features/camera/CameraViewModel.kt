package co.garrebex.base.ui.features.camera

import download.AppFileStore
import viewmodel.BaseViewModel

class CameraViewModel(
    private val fileProvider: AppFileStore,
) : BaseViewModel<CameraUIState, Nothing>() {
    override fun createInitialState(): CameraUIState {
        return CameraUIState(
            isReady = false,
            lastPicture = null,
            throwable = null,
        )
    }

    override fun onEffect(effect: Nothing) {
    }

    /**
     * isReady becomes true as soon as the view model is built; nothing here waits on the camera
     * first.
     */
    init {
        setState(uiState.value.copy(isReady = true))
    }
}
