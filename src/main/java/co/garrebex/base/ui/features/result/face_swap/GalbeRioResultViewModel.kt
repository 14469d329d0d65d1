package co.garrebex.base.ui.features.result.face_swap

import app.ui.galberio.AbstractEncoder
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Size
import androidx.core.graphics.createBitmap
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.AnalyticsManager
import tracking.AnalyticsEvent
import app.remoteconfig.RemoteConfigValues
import app.result.arg.ResultViewArg
import app.startup.AiEditorGate
import startup.UsageCounters
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate
import kotlinx.coroutines.CoroutineScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
// The face events are the builder's (one set for both face-mapping screens).
import co.garrebex.base.ui.features.face_swap.builder.AddFace
import co.garrebex.base.ui.features.face_swap.builder.AddFaceUri
import co.garrebex.base.ui.features.face_swap.builder.SubmitAction
import co.garrebex.base.ui.features.face_swap.builder.UpdateMapping
import g5.BaseViewModel
import io.objectbox.kotlin.boxFor
import io.objectbox.kotlin.query
import io.objectbox.kotlin.toFlow
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.InputStream
import n5.FileWriter
import facedetection.TFObjectDetector
import app.galberio.BoxStoreWrapper
import app.galberio.UserFaceDescriptor
import java.io.File
import app.media.BitmapUtils
import app.ui.imagetoimage.Action

/**
 * Keeps the template-to-user face mappings. Detected faces are written to files and stored as
 * UserFace records.
 */
class GalbeRioResultViewModel(
    private val userFaceService: BoxStoreWrapper,
    private val networkFileWriter: FileWriter,
    private val facesDetector: TFObjectDetector
) : BaseViewModel<GalbeRioResultState>() {

    override fun initialState() = GalbeRioResultState(promptDTO = ArtPromptDTO(ArtType.FACE_SWAP))

    private var initJob: Job? = null

    // This screen receives no events.
    override fun onEvent(event: Any?) {
        throw ClassCastException()
    }

    fun handleAction(action: Action) {
        val currentState = state

        when (action) {
            is InitData -> {
                // Runs only once. When mappings already exist, InitData is ignored, so user
                // choices are never overwritten.
                if (currentState.value.facesMapping.isNotEmpty() || initJob?.isActive == true) return

                setState(currentState.value.copy(promptDTO = action.promptDTO))

                initJob = viewModelScope.launch(Dispatchers.IO) {
                    // Without a template image no mappings are built, so a later InitData will try
                    // again.
                    val templateFace = action.promptDTO.targetGalbeRioImageUrl ?: return@launch

                    // Writes each face found in the template to a file and saves it as a UserFace.
                    // These become the default user faces.
                    val facePaths = detectTemplateFaces(templateFace).map {
                        networkFileWriter.write(it.image).absolutePath
                    }.map {
                        UserFace(imageFile = it)
                    }.onEach {
                        userFaceService.boxStore.boxFor<UserFace>().put(it)
                    }

                    // Detects the template again to build the mappings. Mapping i takes the face the
                    // prompt chose for template face i (when the prompt has one per template face),
                    // otherwise saved face i modulo the saved count, so 3 template faces with 2
                    // saved faces use 0, 1, 0.
                    val templateFaces = detectTemplateFaces(templateFace)
                    val chosenFaces = action.promptDTO.userFacesWithIndex.takeIf { it.size == templateFaces.size }

                    setState {
                        copy(
                            facesMapping = templateFaces.mapIndexed { index, templateFace ->
                                FaceMapping(
                                    templateFace = templateFace,
                                    userFace = chosenFaces?.get(index)?.ifEmpty { null }
                                        ?: facePaths.getOrNull(index % facePaths.size)?.imageFile
                                )
                            }
                        )
                    }
                }

                // Newest saved faces first
                userFaceService.boxStore.boxFor<UserFace>().query {
                    // Descending id puts the newest face first. The flow re-emits whenever the box
                    // changes.
                    order(UserFaceDescriptor.id, QueryBuilder.DESCENDING)
                }.subscribe().toFlow()
                    .onEach {
                        // The saved faces the user can pick from, as on the builder screen.
                        setState(currentState.value.copy(userFaces = it))
                    }
                    .launchIn(viewModelScope)
            }

            DismissEvent.INSTANCE -> {
                setState(currentState.value.copy(dialog = null))
            }

            is UpdatePrompt -> {
                val value = currentState.value
                val updatedPrompt = action.promptDTO
                setState(value.copy(promptDTO = updatedPrompt))

                val newUserFaces = currentState.value.facesMapping.toMutableList()

                // Copies the prompt's user faces onto mappings by position, but only when there
                // are enough mappings. Otherwise the mappings stay unchanged.
                if (newUserFaces.size >= updatedPrompt.userFacesWithIndex.size) {
                    updatedPrompt.userFacesWithIndex.forEachIndexed { index, userFace ->
                        newUserFaces[index] = newUserFaces[index].copy(
                            userFace = userFace
                        )
                    }
                }
                val galbeRioMappings = newUserFaces.toList()

                setState(
                    currentState.value.copy(
                        promptDTO = action.promptDTO,
                        facesMapping = galbeRioMappings
                    )
                )
            }

            is AddFace -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val imagePath = action.image.path.orEmpty()
                    // An empty path adds nothing.
                    if (imagePath.isEmpty()) return@launch
                    val inputStream =
                        File(imagePath).inputStream()
                    // An image that doesn't decode adds nothing.
                    val bitmap = inputStream.decodeBitmap() ?: return@launch
                    // The decoded image goes to a temp file because face detection reads from a
                    // file.
                    applyDetectedFaces(
                        model = this@GalbeRioResultViewModel,
                        file = bitmap.saveToTempFile()
                    )
                }
            }

            is AddFaceUri -> {
                viewModelScope.launch(Dispatchers.IO) {
                    applyDetectedFaces(
                        model = this@GalbeRioResultViewModel,
                        file = networkFileWriter.context.contentResolver.openInputStream(action.image)
                            ?.decodeBitmap()?.saveToTempFile() ?: return@launch
                    )
                }
            }

            is SubmitAction -> {
                val userFaces = currentState.value.facesMapping

                var updatedPrompt = currentState.value.promptDTO
                viewModelScope.launch(Dispatchers.IO) {
                    // With several mappings the faces are merged into one image. With one, its
                    // user face path is used. With none, inputImage becomes an empty string.
                    // Faces that can't be merged give onDone null.
                    val userFace = try {
                        if (userFaces.size > 1)
                            composeFaceBitmap(this@GalbeRioResultViewModel, userFaces)
                        else userFaces.firstOrNull()?.let { File(it.userFace.orEmpty()) }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) { action.onDone(null) }
                        return@launch
                    }
                    // userFacesWithIndex has one entry per mapping, empty where no face was
                    // chosen.
                    // The user's faces are the swap's source image.
                    updatedPrompt = updatedPrompt.copy(
                        inputImage = userFace?.absolutePath.orEmpty(),
                        userFacesWithIndex = userFaces.map { it.userFace.orEmpty() }
                    )
                    // The screen regenerates with the new prompt, which the state keeps too.
                    setState(currentState.value.copy(promptDTO = updatedPrompt))
                    withContext(Dispatchers.Main) {
                        action.onDone(updatedPrompt)
                    }
                }
            }

            is UpdateMapping -> {
                val newUserFaces = currentState.value.facesMapping.toMutableList()

                // update
                newUserFaces.indexOfFirst {
                    // Matches by template face id. An unknown id changes no mapping, but the
                    // prompt is still rebuilt from the mappings.
                    it.templateFace.id == action.templateFaceId
                }.takeIf {
                    it >= 0
                }?.let { index ->
                    newUserFaces[index] = newUserFaces[index].copy(userFace = action.userFace)
                }

                setState(
                    currentState.value.copy(
                        facesMapping = newUserFaces.toList(),
                        promptDTO = currentState.value.promptDTO.copy(
                            userFacesWithIndex = newUserFaces.map { it.userFace.orEmpty() }
                        )
                    )
                )
                return
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Maps the picked saved [face] (a [UserFace]) onto the template face [templateFaceId]. */
    fun onFaceSelected(face: Any, templateFaceId: Long) {
        val userFace = face as? UserFace ?: return
        handleAction(UpdateMapping(templateFaceId, userFace.imageFile))
    }

    /**
     * The result screen's generate button. Nothing happens while [canGenerate] is false (a
     * generation is running). Without any mapped face [showNoFaceDialog] opens. A free user over
     * the face-swap usage limit goes to the paywall; one in the ad group is first offered the
     * ad-limit dialog ([showAdLimitDialog]) once per screen. Otherwise the faces are merged and
     * the generation starts ([submitGenerate]).
     */
    fun regenerate(
        request: ResultViewArg,
        isPremium: Boolean,
        canGenerate: Boolean,
        artGenerateViewModel: ArtGenerateViewModel,
        isRemoveAds: Boolean,
        showNoFaceDialog: MutableState<Boolean>,
        scope: CoroutineScope,
        navController: NavController,
        showNoAdsDialog: MutableState<Boolean>,
        showAdLimitDialog: MutableState<Boolean>,
    ) {
        if (!canGenerate) return
        if (state.value.facesMapping.none { !it.userFace.isNullOrEmpty() }) {
            showNoFaceDialog.value = true
            return
        }
        if (!isPremium) {
            val usageLimit = RemoteConfigValues.getFirebaseRemoteConfig().getLong("face_swap_usage_limit").toInt()
            // A limit of 0 means unlimited use.
            if (usageLimit != 0 && UsageCounters.galbeRioCount >= usageLimit) {
                AbstractEncoder.navigateToSubscription(navController, "USAGE_LIMIT")
                return
            }
            if (AiEditorGate.isEligible() && !state.value.isShowedAdLimitDialog) {
                setState(state.value.copy(isShowedAdLimitDialog = true))
                showAdLimitDialog.value = true
                return
            }
        }
        scope.launch { submitGenerate(request, isPremium, isRemoveAds, artGenerateViewModel, showNoAdsDialog) }
    }

    /**
     * Merges the mapped faces ([SubmitAction]) and starts the generation, behind an ad for a free
     * user without remove-ads; when no ad can be shown [showNoAdsDialog] opens.
     */
    fun submitGenerate(
        request: ResultViewArg,
        isPremium: Boolean,
        isRemoveAds: Boolean,
        artGenerateViewModel: ArtGenerateViewModel,
        showNoAdsDialog: MutableState<Boolean>,
    ) {
        handleAction(SubmitAction { prompt: ArtPromptDTO? ->
            val generatePrompt = prompt ?: return@SubmitAction
            artGenerateViewModel.onEvent(
                ArtSubmitGenerate(
                    prompt = generatePrompt,
                    isUserPremium = isPremium,
                    showAd = !isPremium && !isRemoveAds,
                    onAdFailed = { showNoAdsDialog.value = true },
                    onDone = {},
                )
            )
            // The "generate_galberio" event, as the builder sends it, for a regeneration.
            AnalyticsManager.trackEvent(AnalyticsEvent("generate_galberio", mapOf(
                "type" to "regenerate", "template_id" to request.templateId?.takeIf { it != 0L }, "category" to request.category?.ifEmpty { null }
            ).filterValues { it != null }))
        })
    }

    /**
     * The faces of the template: a template given by URL is downloaded first (and kept for the
     * next detection), a local one is read from its file.
     */
    private fun detectTemplateFaces(template: String) =
        if (template.startsWith("http")) facesDetector.detectFromUrl(template)
        else facesDetector.detectFromFileOrBitmap(template)

    /** Writes the bitmap to a new file in the cache dir, as face detection reads from a file. */
    private fun Bitmap.saveToTempFile(): File {
        val file = File.createTempFile("face_", ".png", networkFileWriter.context.cacheDir)
        file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The image in the stream, or null when it doesn't decode; the stream is closed. */
    private fun InputStream.decodeBitmap(): Bitmap? = use { BitmapFactory.decodeStream(it) }

    companion object {
        /**
         * Detects faces in the file, writes each to a file and stores it as a UserFace. The result
         * becomes the prompt's source image only when one face is found and one mapping exists.
         */
        private fun applyDetectedFaces(model: GalbeRioResultViewModel, file: File) {
            val currentState = model.state

            val faces = try {
                model.facesDetector.detectFromFile(file).map {
                    model.networkFileWriter.write(it.image).also { outFile ->
                        model.userFaceService.boxStore.boxFor<UserFace>().put(
                            UserFace(imageFile = outFile.absolutePath)
                        )
                    }
                }
            } finally {
                file.delete()
            }

            if (faces.size == 1 && (currentState.value.facesMapping).size == 1) {
                val value = currentState.value
                val updatedPrompt = value.promptDTO.copy(inputImage = faces.first().absolutePath)
                model.setState(value.copy(promptDTO = updatedPrompt))
            }
        }

        /**
         * Builds a horizontal strip 300 px high with 20 px gaps. Each slot uses the chosen user
         * face, or the template face when none is chosen or it can't be decoded.
         */
        private fun composeFaceBitmap(
            model: GalbeRioResultViewModel,
            facesMappings: List<FaceMapping>
        ): File {
            val gap = 20
            val faceHeight = 300
            val faces = facesMappings.map {
                val face = it.templateFace
                val userFace = it.userFace
                (if (!userFace.isNullOrEmpty()) {
                    BitmapUtils.decodeFile(File(userFace))
                } else null) ?: face.image
            }.map {
                // Keeps the aspect ratio. A 200x400 face becomes 150x300.
                val ratio = it.width.toFloat() / it.height.toFloat()
                val newWidth: Int = (faceHeight * ratio).toInt()
                BitmapUtils.resize(it, Size(newWidth, faceHeight))
            }
            // Widths 150, 300 and 200 give 650 + 2 × 20 = 690.
            val totalGap = (faces.size - 1) * gap
            val totalWidth = faces.fold(0) { acc, bitmap ->
                acc + bitmap.width
            } + totalGap

            // Throws IllegalStateException listing the user face paths when the summed width is 0.
            if (totalWidth == 0) {
                error("can't read bitmap from facePath: ${facesMappings.joinToString(",") { it.userFace.orEmpty() }}")
            }

            val mergedBitmap = createBitmap(totalWidth, faceHeight)
            val canvas = Canvas(mergedBitmap)
            // Clears the canvas to transparent so the gaps stay see-through.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            var offset = 0
            faces.forEach { bitmap ->
                canvas.drawBitmap(bitmap, offset.toFloat(), 0f, null)
                // The next face starts after this face's width plus the gap.
                offset += bitmap.width + gap
            }
            return model.networkFileWriter.write(mergedBitmap, reuse = true)
        }
    }
}
