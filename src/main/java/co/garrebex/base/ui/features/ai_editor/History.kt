/*
 * Records one editor step: the source, before and after images, the tool and the action applied.
 */
package co.garrebex.base.ui.features.ai_editor

data class History(
    val id: Long,
    val isProcessing: Boolean,
    val sourceImage: String,
    val beforeImage: String,
    val afterImage: String,
    val aiEditorTool: AIEditorToolType? = null,
    val actions: EditorAction,
) {
    /**
     * The id is the current time in milliseconds, so two entries made in the same millisecond
     * share an id.
     */
    constructor(
        sourceImage: String,
        beforeImage: String,
        afterImage: String,
        aiEditorTool: AIEditorToolType? = null,
        tools: EditorAction,
    ) : this(
        id = System.currentTimeMillis(),
        isProcessing = false,
        sourceImage = sourceImage,
        beforeImage = beforeImage,
        afterImage = afterImage,
        aiEditorTool = aiEditorTool,
        actions = tools,
    )
}
