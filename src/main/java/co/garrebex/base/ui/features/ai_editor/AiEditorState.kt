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
    val downloadedImageUris: List<String>
) {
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
            ", downloadedImageUris=" + downloadedImageUris + ")"
}
