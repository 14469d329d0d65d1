package P5

import app.result.arg.ResultViewArg
import co.garrebex.base.data.ArtPromptDTO
import kotlinx.serialization.KSerializer

/**
 * The result screens' navigation argument ([ResultViewArg]) under its shrunk name: its companion
 * hands out ResultViewArg's serializer, and [c_2] the function builds one.
 */
class c_2 private constructor() {
    companion object {
        fun serializer(): KSerializer<ResultViewArg> = ResultViewArg.serializer()
    }
}

/**
 * The [ResultViewArg] constructor with its defaults mask: bit n set leaves parameter n at its
 * default (bookmarkId 0, isLocal 3, templateId 5, category 6).
 */
fun c_2(
    bookmarkId: Long?,
    artPromptDTO: ArtPromptDTO,
    imagePath: String,
    isLocal: Boolean,
    continueGenerate: Boolean,
    templateId: Long?,
    category: String?,
    defaults: Int
): ResultViewArg = ResultViewArg(
    bookmarkId = if ((defaults and 1) != 0) null else bookmarkId,
    artPromptDTO = artPromptDTO,
    imagePath = imagePath,
    isLocal = if ((defaults and 8) != 0) false else isLocal,
    continueGenerate = continueGenerate,
    templateId = if ((defaults and 32) != 0) null else templateId,
    category = if ((defaults and 64) != 0) null else category
)
