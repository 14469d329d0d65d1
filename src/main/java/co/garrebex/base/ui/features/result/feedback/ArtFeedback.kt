package co.garrebex.base.ui.features.result.feedback

import co.garrebex.base.data.ArtPromptDTO
import kotlinx.serialization.Serializable

/**
 * prompt and result default to null, so serialized input may leave them out.
 */
@Serializable
data class ArtFeedback(
    val reasons: List<FeedbackReasonList>,
    val comment: String,
    val email: String,
    val prompt: ArtPromptDTO? = null,
    val result: String? = null
) {
    companion object {
        /** [feedback] about the result at [result], made from [prompt] (FeedbackHandler hands it on so). */
        @JvmStatic
        fun withPrompt(feedback: ArtFeedback, prompt: ArtPromptDTO, result: String): ArtFeedback =
            feedback.copy(prompt = prompt, result = result)
    }
}
