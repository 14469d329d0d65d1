/*
 * Acts as a one-argument callback: the argument is decoded as ArtFeedback JSON, optionally
 * combined with the prompt and image path, then submitted with a completion callback that sets the
 * thanks text.
 */
package report

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.result.feedback.ArtFeedback
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.result.feedback.SubmitFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import params.ResultParams
import serialization.AppJson

/**
 * The face-swap result's feedback send: the sheet closes, the feedback goes to
 * [feedbackViewModel] and [message] thanks the user once it is sent.
 */
@OptIn(ExperimentalMaterialApi::class)
class FeedbackSubmitAction(
    private val scope: CoroutineScope,
    private val feedbackViewModel: FeedbackViewModel,
    private val artPrompt: ArtPromptDTO?,
    private val params: ResultParams,
    private val message: MutableState<Any?>,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
) : (Any?) -> Unit {
    override fun invoke(feedbackJson: Any?) {
        // The hide is launched, not awaited, so decoding and submitting start while the sheet is
        // still closing.
        scope.launch { sheetState.hide() }
        // A non-String argument throws ClassCastException, and malformed JSON throws here; the
        // sheet is hiding by then but nothing is submitted.
        val feedback = AppJson.json.decodeFromString(ArtFeedback.serializer(), feedbackJson as String)
        // Without a prompt, params.imagePath is not attached.
        val sent = if (artPrompt != null) ArtFeedback.withPrompt(feedback, artPrompt, params.imagePath) else feedback
        // The thanks text is only looked up when the view model runs the callback.
        feedbackViewModel.submitFeedback(SubmitFeedback(sent) { message.value = context.getString(R.string.feedback_thanks) })
    }
}
