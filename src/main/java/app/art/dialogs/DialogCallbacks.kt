package app.art.dialogs

import logging.Logger

/**
 * Small callbacks the result screens hand their dialogs and view models; [kind] picks one. Kind 4
 * is what FeedbackViewModel calls once it has taken a result's feedback (FeedbackHandler): the
 * form's sheet closes by itself (FeedbackMessageTask), so it only notes the hand-off.
 */
class DialogCallbacks(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> Logger.tag("Feedback").d("feedback sent")
        }
    }
}
