package co.garrebex.base.ui.features.ai_editor

data class AiEditorState(
    val imageUri: String,
    val uploadedImageUri: String,
    val showingImageUri: String,
    val histories: List<EditorHistory>,
    val currentHistoryIndex: Int,
    val isServiceAvailable: Boolean,
    val upScaledImageUri: String?,
    val savedBrushImageFile: String?,
    val isLoading: Boolean,
    val downloadedImageUris: List<String>,
    // The prompt of the edit being generated; empty when none runs.
    val prompt: String = "",
) {
    /** The image on screen, by the name the editor screen reads. */
    val currentImagePath: String get() = showingImageUri

    /** The images of the undo history, oldest first. */
    val history: List<String> get() = histories.map { it.afterImage }

    /** The images already saved to the gallery. */
    val savedImages: List<String> get() = downloadedImageUris

    /**
     * Lists every field in declaration order. The label is spelled AIEditorState, not
     * AiEditorState, so log searches must use that spelling.
     */
    override fun toString(): String =
        "AIEditorState(imageUri=" + imageUri +
            ", uploadedImageUri=" + uploadedImageUri +
            ", showingImageUri=" + showingImageUri +
            ", histories=" + histories +
            ", currentHistoryIndex=" + currentHistoryIndex +
            ", isServiceAvailable=" + isServiceAvailable +
            ", upScaledImageUri=" + upScaledImageUri +
            ", savedBrushImageFile=" + savedBrushImageFile +
            ", isLoading=" + isLoading +
            ", downloadedImageUris=" + downloadedImageUris +
            ", prompt=" + prompt + ")"
}
