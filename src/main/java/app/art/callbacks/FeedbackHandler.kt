/*
 * Handles a feedback entry submitted for a generated result. invoke launches a FeedbackMessageTask
 * by passing it with scope to Xf.H_2.B, then sends a SubmitFeedback action to the view model. That
 * action carries the feedback merged with the current prompt and the argument's image path.
 * variant decides how textToImageState is read: as an ImagePromptState for 0, or as a PromptState
 * for any other value.
 */
package app.art.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import app.art.dialogs.DialogCallbacks
import app.result.arg.ResultViewArg
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import co.garrebex.base.ui.features.result.feedback.ArtFeedback
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.result.feedback.SubmitFeedback
import co.garrebex.base.ui.features.txt_to_img.PromptState

/** Submits feedback for an image-to-image result (variant 0) or a text-to-image result. */
class FeedbackHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: FeedbackViewModel,
    @JvmField val argument: ResultViewArg,
    @JvmField val state: O0.a0_2<*>,
    @JvmField val context: Context,
    @JvmField val feedbackSheet: ModalBottomSheetState,
    @JvmField val textToImageState: O0.a0_2<*>,
    @JvmField val variant: Int
) : Be.k_2<Any?, Any?> {

    override fun invoke(feedbackArg: Any?): Any? {
        // The cast throws a ClassCastException if the callback receives anything other than an
        // ArtFeedback.
        val feedback = feedbackArg as ArtFeedback
        when (variant) {
            0 -> {
                // The task's last argument mirrors the branch: it gets 0 here and 1 in the other
                // branch.
                val task = FeedbackMessageTask(state, context, feedbackSheet, null, 0)
                Xf.H_2.B(scope, null, task, 3)
                // For variant 0, textToImageState must hold an ImagePromptState, or this cast
                // throws before submitFeedback runs. The message task has already been launched by
                // then.
                val action = SubmitFeedback(
                    ArtFeedback.withPrompt(
                        feedback,
                        (textToImageState.value as ImagePromptState).prompt,
                        argument.imagePath
                    ),
                    DialogCallbacks(4)
                )
                viewModel.submitFeedback(action)
            }
            else -> {
                val task = FeedbackMessageTask(state, context, feedbackSheet, null, 1)
                Xf.H_2.B(scope, null, task, 3)
                // Every variant other than 0 lands here, so textToImageState must hold a
                // PromptState.
                val action = SubmitFeedback(
                    ArtFeedback.withPrompt(
                        feedback,
                        (textToImageState.value as PromptState).prompt,
                        argument.imagePath
                    ),
                    DialogCallbacks(4)
                )
                viewModel.submitFeedback(action)
            }
        }
        return ne.C_2.a
    }
}
