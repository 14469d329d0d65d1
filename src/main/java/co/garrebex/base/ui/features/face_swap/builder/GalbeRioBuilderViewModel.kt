package co.garrebex.base.ui.features.face_swap.builder

import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.Size
import androidx.lifecycle.viewModelScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.galberio.UserFace
import app.galberio.BoxStoreWrapper
import app.galberio.UserFaceDescriptor
import download.FileWriter
import download.NetworkFileDownloader
import facedetection.TFObjectDetector
import viewmodel.BaseViewModel
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.flow
import io.objectbox.query.QueryBuilder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.media.BitmapUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.collections.emptyList

class GalbeRioBuilderViewModel(
    private val userFaceService: BoxStoreWrapper,
    private val networkFileWriter: FileWriter,
    networkFileDownloader: NetworkFileDownloader,
    private val facesDetector: TFObjectDetector
) : BaseViewModel<GalbeRioBuilderState, ArtSubmitGenerate>() {

    private var isLoadStarted = false

    override fun getInitialState() = GalbeRioBuilderState(
        promptDto = ArtPromptDTO(ArtType.FACE_SWAP),
        userFaces = emptyList(),
        facesMapping = emptyList(),
        isShowedAdLimit = false
    )

    /**
     * Detects every face in faceFile, writes each crop to a new file and stores it as a UserFace,
     * even when the result is then rejected. Returns the prompt with inputImage set only in the
     * single-face case; otherwise null, with the state unchanged.
     */
    private fun saveFaceAndBuildPrompt(faceFile: File): ArtPromptDTO? {
        val faces = facesDetector.detectFromFile(faceFile)
        val facesFile = faces.map {
            val file = networkFileWriter.write(it.image, false)
            val model = UserFace(
                imageFile = file.absolutePath,
            )
            userFaceService.boxStore.boxFor<UserFace>().put(model)
            file
        }

        // Both counts must be exactly 1. Zero or several faces in the picked image, or a template
        // with several faces, give null.
        val isFaceValid = facesFile.size == 1 && _state.value.facesMapping.size == 1
        return if (isFaceValid) {
            // The one user face is the swap's source image.
            setState { copy(promptDto = promptDto.copy(inputImage = facesFile.first().absolutePath)) }
            _state.value.promptDto
        } else {
            null
        }
    }

    /**
     * Lays the faces side by side at 300 px height with 20 px gaps. For example, scaled faces 300
     * and 600 px wide give 300 + 20 + 600 = 920 px. A mapping without userFace uses the template's
     * own face. A user file that fails to decode is dropped rather than replaced.
     */
    private fun mergeFacesToFile(faces: List<FaceMapping>): File {
        val facesHeight = 300
        val facesBitmap = faces.mapNotNull {
            val bitmap = if (it.userFace.isNullOrEmpty()) {
                it.templateFace.image
            } else {
                BitmapUtils.decodeFile(File(it.userFace)) ?: return@mapNotNull null
            }
            val ratio = bitmap.run { width.toFloat() / height }
            val width = facesHeight * ratio
            BitmapUtils.scaleToFit(
                bitmap,
                Size(width.toInt(), facesHeight)
            )
        }
        val spacing = 20

        // Gaps only go between faces, so n bitmaps add 20 * (n - 1).
        val facesWidth = facesBitmap.sumOf { it.width } + spacing * (facesBitmap.size - 1)

        if (facesWidth == 0) {
            error(
                "can't read bitmap from facePath: ${
                    faces.joinToString(",") { it.userFace ?: "" }
                }"
            )
        }

        val mergedBitmap =
            Bitmap.createBitmap(
                facesWidth,
                facesHeight,
                Bitmap.Config.ARGB_8888
            )

        val canvas = Canvas(mergedBitmap)

        // Keeps the gaps transparent in the ARGB_8888 output.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        var currentX = 0

        for (faceBitmap in facesBitmap) {
            canvas.drawBitmap(faceBitmap, currentX.toFloat(), 0f, null)
            currentX += faceBitmap.width + spacing
        }
        return networkFileWriter.write(mergedBitmap, true)
    }

    override fun handleAction(action: ArtSubmitGenerate) {
        when (action) {
            is Load -> {
                // A repeated Load neither re-runs detection nor starts a second collector of the
                // user face query.
                if (isLoadStarted) {
                    return
                }
                isLoadStarted = true
                updateState(
                    _state.value.copy(
                        promptDto =
                        // The template is the swap's target image.
                        _state.value.promptDto.copy(
                            targetGalbeRioImageUrl = action.templateImageUrl
                        )
                    )
                )
                // The target is set before detection starts on IO.
                viewModelScope.launch(Dispatchers.IO) {
                    generateFaces(action)
                }
                // Keep the saved user faces in the state, newest first.
                userFaceService.boxStore.boxFor<UserFace>()
                    .query()
                    .order(UserFaceDescriptor.createdAt, QueryBuilder.DESCENDING)
                    .build()
                    .flow()
                    .onEach { userFaces ->
                        updateState(_state.value.copy(userFaces = userFaces))
                    }
                    .launchIn(viewModelScope)
            }

            ResetAction.INSTANCE -> {
                // Only sets the ad limit flag; nothing else in the state is reset.
                updateState(_state.value.copy(isShowedAdLimit = true))
            }

            is AddFace -> {
                viewModelScope.launch(Dispatchers.IO) {
                    addFace(action)
                }
            }

            is AddFaceUri -> {
                viewModelScope.launch(Dispatchers.IO) {
                    addFaceUri(action)
                }
            }

            is SubmitAction -> {
                // Mapping and prompt are read before the coroutine starts, so the merge uses the
                // state as it was at submit.
                val mapping = _state.value.facesMapping
                var promptDto = _state.value.promptDto
                viewModelScope.launch(Dispatchers.IO) {
                    // With no template face to merge, the error is shown instead of the result.
                    val mergedFile = try {
                        mergeFacesToFile(mapping)
                    } catch (e: Exception) {
                        reportError()
                        return@launch
                    }
                    // The strip of faces is the swap's source image.
                    promptDto = promptDto.copy(inputImage = mergedFile.absolutePath)
                    withContext(Dispatchers.Main) {
                        action.onDone(promptDto)
                    }
                }
            }

            is UpdateMapping -> {
                // An unknown templateFaceId leaves the mapping as is but still rewrites
                // userFacesWithIndex. That list holds one entry per template face in mapping order,
                // with "" for unassigned faces.
                val listMapping = _state.value.facesMapping.toMutableList()
                val index = listMapping.indexOfFirst {
                    it.templateFace.id == action.templateFaceId
                }
                if (index >= 0) {
                    listMapping[index] = listMapping[index].copy(userFace = action.userFace)
                }
                val mapping = listMapping.toList()
                updateState(
                    _state.value.copy(
                        promptDto =
                        _state.value.promptDto.copy(
                            userFacesWithIndex = mapping.map { it.userFace.orEmpty() }
                        ),
                        facesMapping = mapping
                    )
                )
            }
        }
    }

    /** Detects the faces of the template at [templateImageUrl] (the [Load] input). */
    fun detectTemplateFaces(templateImageUrl: String) = handleAction(Load(templateImageUrl))

    /**
     * Adds the user's face from a picked or captured image: the image is copied to a file for the
     * detector, then handled as in [AddFace]. Returns the prompt when exactly one face was found
     * for a one-face template, otherwise null.
     */
    suspend fun uploadUserFace(uri: Uri): ArtPromptDTO? = withContext(Dispatchers.IO) {
        val file = if (uri.scheme == "file") {
            File(requireNotNull(uri.path))
        } else {
            val input = networkFileWriter.context.contentResolver.openInputStream(uri) ?: return@withContext null
            input.use { networkFileWriter.write(it, "user_face_${System.currentTimeMillis()}.jpg") }
        }
        saveFaceAndBuildPrompt(file)
    }

    private fun generateFaces(action: Load) {
        // Replaces facesMapping with one unassigned entry per detected template face, in detector
        // order. A template given by URL is downloaded first (and kept for the next detection).
        val templateFaces = if (action.templateImageUrl.startsWith("http")) {
            facesDetector.detectFromUrl(action.templateImageUrl)
        } else {
            facesDetector.detectFromFile(File(action.templateImageUrl))
        }
        // Written in one atomic step, so the user-face collector's writes on Main are not lost.
        setState {
            copy(
                // The face count tells the server how many faces to swap; 0 makes the screen warn.
                promptDto = promptDto.copy(faceCount = templateFaces.size),
                facesMapping = templateFaces.map { FaceMapping(it, null) }
            )
        }
    }

    /**
     * onDone runs on Main and receives null when the face was rejected.
     */
    private suspend fun addFace(action: AddFace) {
        // A picked image without a file path can't be read for detection and is rejected.
        val path = action.image.path
        val promptDto = if (path.isNullOrEmpty()) null else saveFaceAndBuildPrompt(File(path))
        withContext(Dispatchers.Main) {
            action.onDone(promptDto)
        }
    }

    private suspend fun addFaceUri(action: AddFaceUri) {
        // requireNotNull throws IllegalArgumentException inside the IO coroutine when a file Uri
        // has no path.
        val promptDto = uploadUserFace(action.image)
        withContext(Dispatchers.Main) {
            action.onDone(promptDto)
        }
    }
}
