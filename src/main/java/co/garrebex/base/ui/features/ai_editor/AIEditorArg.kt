package co.garrebex.base.ui.features.ai_editor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * Both fields default to null, so an empty argument is valid.
 */
@Serializable(with = AIEditorArgSerializer::class)
data class AIEditorArg(
    val imageUri: String? = null,
    val aiEditorTool: AIEditorToolType? = null,
) {
    /**
     * What [AIEditorArgSerializer] decodes: bit 0 of [seen] is set when imageUri was in the JSON,
     * bit 1 when aiEditorTool was; a field left out keeps its default (null).
     */
    constructor(seen: Int, imageUri: String?, aiEditorTool: AIEditorToolType?) : this(
        imageUri = if (seen and 1 != 0) imageUri else null,
        aiEditorTool = if (seen and 2 != 0) aiEditorTool else null,
    )

    /** The image to open, as the editor screen reads it: empty when none was given. */
    val imagePath: String get() = imageUri.orEmpty()

    companion object {
        /** The elements' serializers by index, made on first use ([AIEditorArgSerializer] reads 1). */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { AIEditorToolType.serializer() },
        )
    }
}
