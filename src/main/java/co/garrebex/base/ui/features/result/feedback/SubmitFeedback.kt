/*
 * Pairs an ArtFeedback with the callback that submitFeedback invokes on the main thread.
 */
package co.garrebex.base.ui.features.result.feedback

data class SubmitFeedback(
    val feedback: ArtFeedback,
    @JvmField val onDone: () -> Unit
)
