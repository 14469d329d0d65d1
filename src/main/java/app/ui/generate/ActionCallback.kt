package app.ui.generate

import androidx.compose.runtime.MutableState
import co.garrebex.base.ui.features.result.feedback.ArtFeedback
import co.garrebex.base.ui.features.result.feedback.FeedbackReasonList

// One class serves several click actions; [kind] picks the action and the four slots hold its captured values.
internal class ActionCallback(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    /**
     * Each branch casts its slots without checking. A kind built with a different slot layout
     * fails at the first cast, with ClassCastException for non-generic types.
     */
    override fun invoke() {
        when (kind) {
            6 -> {
                val onSubmit = first as (ArtFeedback) -> Unit
                val selection = second as Y0.q_2<FeedbackReasonList>
                val originalText = third as MutableState<P1.x_2>
                val updatedText = fourth as MutableState<P1.x_2>

                // The feedback captures the selection and both texts as they are at the moment of
                // the tap.
                onSubmit(
                    ArtFeedback(
                        selection.toList(),
                        originalText.value.text,
                        updatedText.value.text,
                        null,
                        null,
                    )
                )
            }
        }
        // The other kinds are in ActionCallbackUnbuilt (README).
    }
}

