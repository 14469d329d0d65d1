/*
 * A view model over FeedbackState whose generic event path always throws, so feedback goes through
 * submitFeedback instead.
 */
package co.garrebex.base.ui.features.result.feedback

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

class FeedbackViewModel : BaseViewModel<FeedbackState, Any?>() {
    override fun initialState(): FeedbackState {
        return FeedbackState()
    }

    override fun handleEvent(event: Any?) {
        throw ClassCastException()
    }

    /**
     * A non-null action that is not a SubmitFeedback fails the cast; null passes it and throws
     * NoWhenBranchMatchedException. onDone runs on Main.
     */
    fun submitFeedback(action: Any?) {
        action as SubmitFeedback?
        if (action !is SubmitFeedback) {
            throw NoWhenBranchMatchedException()
        }
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    action.onDone()
                }
            }
    }
}
