package co.garrebex.base.ui.features.camera

import android.net.Uri
import androidx.camera.core.ImageProxy
import app.ui.helpers.CameraState
import com.ujizin.camposer.state.ImageCaptureResult
import download.AppFileStore
import java.io.File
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

    /** A new file for the next picture, in the app's cache folder. */
    fun newPictureFile(): File = fileProvider.createImageFile()

    /**
     * Records a finished capture: the picture's file becomes [CameraUIState.lastPicture], or the
     * failure becomes the error the screen shows.
     */
    fun onPictureTaken(result: Result<File>) {
        result.fold(
            onSuccess = { file -> setState(uiState.value.copy(lastPicture = Uri.fromFile(file), throwable = null)) },
            onFailure = { error -> setState(uiState.value.copy(throwable = error)) },
        )
    }

    /**
     * Takes a picture with [cameraState] into a new file; the outcome goes to [onPictureTaken].
     */
    fun takePicture(cameraState: CameraState) {
        val file = newPictureFile()
        cameraState.takePicture(file) { result ->
            onPictureTaken(
                when (result) {
                    is ImageCaptureResult.Success -> Result.success(file)
                    is ImageCaptureResult.Error -> Result.failure(result.throwable)
                }
            )
        }
    }

    /** Forgets the last picture and error once the screen has handed the picture on. */
    fun reset() {
        setState(uiState.value.copy(lastPicture = null, throwable = null))
    }

    /**
     * Takes each preview frame of the image analyzer. Nothing is analysed; the frame is closed at
     * once, as the camera delivers no further frames until it is.
     */
    fun analyzeImage(image: ImageProxy) {
        image.close()
    }
}
