package co.garrebex.base.ui.features.ai_editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.content.ContentResolver
import android.net.Uri
import android.util.Base64
import android.util.Size
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.bookmark.BookmarkStore
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import app.media.BitmapUtils
import co.garrebex.base.data.Server
import file.AppFileStore
import file.NetworkFileDownloader
import generate.GenerateArtService
import generate.GenerateError
import art.generate.GenerateException
import art.generate.ServerError
import generate.restore
import generate.upscale
import java.io.IOException
import art.generate.GenerateResult
import image.ImageSize
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import strings.Hashing
import timber.log.Timber
import utils.UsageLimit

/**
 * Editor view model: keeps an undo history of image files and runs generate, restore and upscale
 * through generateService.
 */
class AIEditorViewModel(
    val generateService: GenerateArtService,
    val networkFileDownloader: NetworkFileDownloader,
    fileProvider: AppFileStore,
    val bookmarkService: BookmarkStore,
) : BaseViewModel<AiEditorState, Any>() {

    companion object {
        val IMAGE_SIZE = Size(1280, 1280)
    }

    // For the actions that carry no context of their own (a picked image).
    private val appContext: Context = fileProvider.context

    init {
        val context = fileProvider.context
        // Create file drawing
        File(context.filesDir, "drawing.png").also {
            if (it.exists()) it.delete()
            it.createNewFile()
        }

        // imageUri is the brush mask path; tintToWhite writes to it.
        setState(state.value.copy(imageUri = File(context.filesDir, "drawing.png").absolutePath))
    }

    /**
     * Exceptions never escape. A failure returns a result with an empty imageUrl and error set,
     * after showing a dialog or marking the service unavailable.
     */
    suspend fun generateArt(dto: ArtPromptDTO, isPremium: Boolean = false): GenerateResult {
        val result = GenerateResult(promptDTO = dto, resultUrl = "", server = Server.ML, loading = false)
        return try {
            // A finished result: the service leaves the pending default of loading on.
            generateService.generate(dto, isPremium, null).copy(loading = false)
        } catch (e: Exception) {
            // Any exception other than GenerateException is reported as GenerateError.Failed.
            val failed = result.copy(errorCode = if (e is GenerateException) e.error else GenerateError.Failed)
            e.printStackTrace()
            if (e is GenerateException) {
                when (e.error) {
                    // A server that could not make the edit only updates state, and no dialog is
                    // shown for it.
                    is ServerError -> setState(state.value.copy(isServiceAvailable = false))
                    GenerateError.ProxyDetected -> showErrorDialog("Please turn off proxy to continue", "Network is not available!")
                    else -> showErrorDialog()
                }
            } else {
                showErrorDialog()
            }
            failed
        }
    }

    /**
     * The same URL and suffix always map to the same file in dataDir. Different suffixes
     * ("source", "restore", "upscale", "expand") keep separate copies of one URL. Throws if no
     * regular file exists after the download.
     */
    suspend fun prepareInputImage(context: Context, imageUrl: String, suffix: String): File {
        val bytes = "${Hashing.hash(imageUrl)}_$suffix".toByteArray(Charsets.UTF_8)
        // URL-safe, so that the name holds no '/' and stays one file in dataDir.
        val fileName = "${Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)}.jpg"
        val file = File(context.dataDir, fileName)
        withContext(Dispatchers.IO) {
            // A picked photo and the editor's own results are local; they are copied, not
            // downloaded.
            if (isLocal(imageUrl)) {
                copyLocal(context, imageUrl, file)
                return@withContext
            }
            networkFileDownloader.download(context, imageUrl, file)
        }
        // The download can return without producing a file, so this check turns that case into an
        // exception that callers catch.
        if (!file.exists() || !file.isFile) {
            throw Exception("Failed to prepare input image")
        }
        return file
    }

    private fun isLocal(imageUrl: String): Boolean {
        val scheme = Uri.parse(imageUrl).scheme
        return scheme == null || scheme == ContentResolver.SCHEME_CONTENT || scheme == ContentResolver.SCHEME_FILE
    }

    /** Copies a local image (a path, a file or content uri); a failure leaves [file] absent. */
    private fun copyLocal(context: Context, imageUrl: String, file: File) {
        try {
            val uri = Uri.parse(imageUrl)
            val input = if (uri.scheme == null) File(imageUrl).inputStream() else context.contentResolver.openInputStream(uri)
            input?.use { source -> file.outputStream().use { source.copyTo(it) } }
        } catch (e: IOException) {
            file.delete()
        }
    }

    /** The factor that brings the longer side of [imageSize] to [type]'s size. */
    private fun scaleFor(type: ImageSize, imageSize: Size): Float =
        type.longSide.toFloat() / maxOf(imageSize.width, imageSize.height, 1)

    /**
     * action must be an AIBrushAction, otherwise this throws ClassCastException. With SRC_IN and
     * white, only the painting's alpha survives: every painted pixel becomes white at its own
     * alpha, and unpainted pixels stay transparent.
     */
    fun tintToWhite(action: AiEditorAction) {
        val painting = (action as AIBrushAction).painting
        val mask = Bitmap.createBitmap(
            painting.width,
            painting.height,
            painting.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(mask)
        val paint = Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }

        canvas.drawBitmap(painting, 0f, 0f, paint)
        viewModelScope.launch {
            // Overwrites the drawing.png file prepared in init.
            File(state.value.imageUri).outputStream().use {
                mask.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    /**
     * Runs only when currentHistoryIndex points at an existing entry. Otherwise it shows an error
     * dialog.
     */
    fun handleRestore(action: AiEditorAction) {
        if (state.value.currentHistoryIndex != -1 && state.value.histories.size > state.value.currentHistoryIndex) {
            val restoreAction = action as RestoreAction
            val type = restoreAction.saveType
            var imageSize = restoreAction.imageSize
            var imageUri = state.value.histories[state.value.currentHistoryIndex].afterImage
            // If the current entry is itself a restore, its source image and size are used instead
            // of its output, so repeated restores do not stack.
            if (state.value.histories[state.value.currentHistoryIndex].aiEditorTool is Restore) {
                imageUri = (state.value.histories[state.value.currentHistoryIndex].aiEditorTool as Restore).inputImage
                imageSize = (state.value.histories[state.value.currentHistoryIndex].aiEditorTool as Restore).inputImageSize
            }
            Timber.tag("ABC").d("$imageUri $imageSize")
            // The name depends on the source and the target label, so repeating the same restore
            // writes to the same file.
            val fileName = "${Hashing.hash(imageUri)}_restore_${type.label}.jpg"
            val file = File(restoreAction.context.dataDir, fileName)
            var scale = scaleFor(type, imageSize)
            // A scale below 1.0 becomes 1.01, for example 0.5 -> 1.01. Exactly 1.0 is kept.
            if (scale < 1.0f) {
                scale = 1.01f
            }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val input = prepareInputImage(restoreAction.context, imageUri, "restore")
                    generateService.restore(input, scale, file, restoreAction.isUserPremium)
                    // The entry records the source uri and size so a later restore of this entry
                    // can reuse them.
                    addAction(
                        EditorHistory(
                            afterImage = file.absolutePath,
                            aiEditorTool = Restore(scale, imageUri, imageSize)
                        )
                    )
                    restoreAction.onResult(true)
                } catch (e: Exception) {
                    // Any failure, including a failed download, only reports false. No dialog is
                    // shown.
                    restoreAction.onResult(false)
                }
            }
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            showErrorDialog()
        }
    }

    /**
     * Same flow as handleRestore, applied to upscaling.
     */
    fun handleUpscale(action: AiEditorAction) {
        if (state.value.currentHistoryIndex != -1 && state.value.histories.size > state.value.currentHistoryIndex) {
            val upscaleAction = action as UpscaleAction
            val type = upscaleAction.saveType
            var imageSize = upscaleAction.imageSize
            var imageUri = state.value.histories[state.value.currentHistoryIndex].afterImage
            // A current upscale entry is upscaled again from its source, not from its output.
            if (state.value.histories[state.value.currentHistoryIndex].aiEditorTool is Upscale) {
                imageUri = (state.value.histories[state.value.currentHistoryIndex].aiEditorTool as Upscale).inputImage
                imageSize = (state.value.histories[state.value.currentHistoryIndex].aiEditorTool as Upscale).inputImageSize
            }
            Timber.tag("ABC").d("$imageUri $imageSize")
            val fileName = "${Hashing.hash(imageUri)}_upscale_${type.label}.jpg"
            val file = File(upscaleAction.context.dataDir, fileName)
            var scale = scaleFor(type, imageSize)
            if (scale < 1.0f) {
                scale = 1.01f
            }
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val input = prepareInputImage(upscaleAction.context, imageUri, "upscale")
                    generateService.upscale(input, scale, file, upscaleAction.isUserPremium)
                    addAction(
                        EditorHistory(
                            afterImage = file.absolutePath,
                            aiEditorTool = Upscale(scale, imageUri, imageSize)
                        )
                    )
                    upscaleAction.onResult(true)
                } catch (e: Exception) {
                    upscaleAction.onResult(false)
                }
            }
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            showErrorDialog()
        }
    }

    /**
     * Starts with no history and index -1, so restore and upscale show an error until addAction
     * has run.
     */
    override fun createInitialState(): AiEditorState {
        return AiEditorState("", "", "", emptyList(), -1, true, "", "", false, emptyList())
    }

    override fun handleEvent(event: Any) {
        throw ClassCastException()
    }

    /**
     * After stepping back, the entries past the current index are dropped before appending.
     * Example: size 5, index 1 -> the last 3 are removed, the action is appended, and the result
     * is size 3 with index 2.
     */
    fun addAction(action: EditorHistory) {
        val list = state.value.histories.toMutableList()
        if (state.value.currentHistoryIndex < state.value.histories.size - 1) {
            val histories = state.value.histories
            // Drop the entries after the current one before appending the new action
            list.removeAll(histories.takeLast(state.value.histories.size - 1 - state.value.currentHistoryIndex))
        }

        list.add(action)
        setState(
            state.value.copy(
                showingImageUri = action.afterImage,
                histories = list,
                currentHistoryIndex = list.size - 1
            )
        )
    }

    fun onAction(action: Any) {
        val editorAction = action as AiEditorAction
        when (editorAction) {
            // Redo moves the index up and Undo moves it down. Both stop at the ends of the list.
            Redo -> {
                if (state.value.currentHistoryIndex < state.value.histories.size - 1) {
                    setState(
                        state.value.copy(
                            showingImageUri = state.value.histories[state.value.currentHistoryIndex + 1].afterImage,
                            currentHistoryIndex = state.value.currentHistoryIndex + 1
                        )
                    )
                }
            }

            Undo -> {
                if (state.value.currentHistoryIndex > 0) {
                    setState(
                        state.value.copy(
                            showingImageUri = state.value.histories[state.value.currentHistoryIndex - 1].afterImage,
                            currentHistoryIndex = state.value.currentHistoryIndex - 1
                        )
                    )
                }
            }

            is ArtGenerateState -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // generateArt returns a result even on failure, so onResult is called in that
                    // case too.
                    editorAction.onResult(generateArt(editorAction.prompt, editorAction.isUserPremium))
                }
            }

            is SelectImageAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // An image that can't be read or downloaded shows the error dialog instead.
                    val file = try { prepareInputImage(appContext, editorAction.imageUri.toString(), "source") } catch (e: Exception) { showErrorDialog(); return@launch }
                    setState(state.value.copy(showingImageUri = file.absolutePath))
                }
            }

            is DismissDialogAction -> {
                viewModelScope.launch {
                    editorAction.onDismiss()
                }
            }

            is ExpandAction -> {
                viewModelScope.launch(Dispatchers.IO) {
                    val file = try { prepareInputImage(editorAction.context, editorAction.imageUri, "expand") } catch (e: Exception) { showErrorDialog(); return@launch }
                    editorAction.onResult(file)
                }
            }

            is UpscaleAction -> {
                val onDone = editorAction.onDone
                // Premium users, or an RHD target, run the edit directly. A non-premium R4K
                // request, or a reached usage limit, calls onDone instead.
                if (editorAction.isUserPremium || editorAction.saveType == ImageSize.RHD) {
                    handleUpscale(editorAction)
                } else if (editorAction.saveType == ImageSize.R4K) {
                    onDone()
                } else if (!UsageLimit.isReached()) {
                    runWithPermission { handleUpscale(editorAction) }
                } else {
                    onDone()
                }
            }

            is RestoreAction -> {
                val onDone = editorAction.onDone
                if (editorAction.isUserPremium || editorAction.saveType == ImageSize.RHD) {
                    handleRestore(editorAction)
                } else if (editorAction.saveType == ImageSize.R4K) {
                    onDone()
                } else if (!UsageLimit.isReached()) {
                    runWithPermission { handleRestore(editorAction) }
                } else {
                    onDone()
                }
            }

            is ShowDialogAction -> {
                if (editorAction.isUserPremium) {
                    viewModelScope.launch {
                        editorAction.onConfirm()
                    }
                } else if (!UsageLimit.isReached()) {
                    runWithPermission {
                        viewModelScope.launch {
                            editorAction.onConfirm()
                        }
                    }
                } else {
                    editorAction.onDone()
                }
            }

            is AIBrushAction -> {
                if (editorAction.isUserPremium) {
                    tintToWhite(editorAction)
                } else if (!UsageLimit.isReached()) {
                    runWithPermission { tintToWhite(editorAction) }
                } else {
                    editorAction.showSub()
                }
            }
        }
    }

    /**
     * Defers action to a viewModelScope coroutine.
     */
    fun runWithPermission(action: () -> Unit) {
        viewModelScope.launch {
            action.invoke()
        }
    }

    // What the editor screen calls (AIEditorScreen): each runs the flow above that matches it.

    /**
     * Opens [path] (a picked photo, a file or a result URL): its local copy becomes a new history
     * step and the image on screen. An empty path (the editor opened without an image) does
     * nothing; the screen then asks for a photo.
     */
    fun loadImage(path: String) {
        if (path.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val file = try { prepareInputImage(appContext, path, "source") } catch (e: Exception) { showErrorDialog(); return@launch }
            addAction(EditorHistory(afterImage = file.absolutePath))
        }
    }

    /** Steps back one history entry. */
    fun undo() = onAction(Undo)

    /** Steps forward one history entry. */
    fun redo() = onAction(Redo)

    /**
     * Saves [imagePath] to the photo gallery (DCIM) as the editor's download does, and records it
     * as saved. [isPremium] is what the screen knows of the user; the editor saves the same image
     * for everyone.
     */
    suspend fun saveImage(context: Context, imagePath: String, isPremium: Boolean): Result<Uri> =
        withContext(Dispatchers.IO) {
            runCatching {
                val bitmap = BitmapUtils.decodeFile(File(imagePath)) ?: throw IOException("Can't read $imagePath")
                val uri = BitmapUtils.saveToMediaStore(bitmap, context, "${Hashing.hash(imagePath)}.jpg")
                setState { copy(downloadedImageUris = downloadedImageUris + imagePath) }
                uri
            }
        }

    /**
     * Magic brush: has the model repaint the image on screen after [prompt] where
     * [maskController]'s mask is painted (the whole image when nothing is painted); an empty prompt
     * erases instead. The result becomes the next history step and the mask is wiped. The screen
     * only offers this to premium users, so the request goes as premium.
     */
    fun editWithPrompt(context: Context, prompt: String, maskController: MaskController) {
        val source = state.value.showingImageUri
        if (source.isEmpty()) return
        val mask = maskController.maskProvider?.invoke()
        setState { copy(isLoading = true, prompt = prompt) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dto = ArtPromptDTO(
                    artType = ArtType.AI_EDITOR,
                    prompt = prompt,
                    // The upload reads local images through a file URI.
                    inputImage = Uri.fromFile(File(source)).toString(),
                    paintingBase64 = mask?.let { whiteMaskBase64(it) },
                    featureType = if (prompt.isEmpty()) "AI_ERASER" else "AI_FILL",
                )
                val result = generateArt(dto, isPremium = true)
                // generateArt has already shown the failure; an empty URL only ends the loading.
                if (result.resultUrl.isNotEmpty()) {
                    val file = prepareInputImage(context, result.resultUrl, "source")
                    addAction(EditorHistory(afterImage = file.absolutePath))
                    maskController.clear()
                }
            } catch (e: Exception) {
                showErrorDialog()
            } finally {
                setState { copy(isLoading = false, prompt = "") }
            }
        }
    }

    /** The mask as the server takes it: painted pixels white at their own alpha, PNG, Base64. */
    private fun whiteMaskBase64(painting: Bitmap): String {
        val mask = Bitmap.createBitmap(painting.width, painting.height, Bitmap.Config.ARGB_8888)
        // The same tint as tintToWhite: SRC_IN keeps only the painting's alpha.
        val paint = Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        }
        Canvas(mask).drawBitmap(painting, 0f, 0f, paint)
        val bytes = java.io.ByteArrayOutputStream().also { mask.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
