package co.garrebex.base.ui.features.result.feedback

/** State of the feedback sheet: whether the feedback has been sent. */
data class FeedbackState(val isSent: Boolean = false)
