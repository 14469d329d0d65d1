package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.data.ArtPromptDTO

/**
 * The builder's inputs ([ArtSubmitGenerate]) under the names the screen uses:
 * `BuilderAction.SubmitAction { dto -> }` and `BuilderAction.ResetAction`.
 */
object BuilderAction {
    /** Merges the mapped faces and hands the prompt to [onDone] (see [SubmitAction]). */
    fun SubmitAction(onDone: (ArtPromptDTO) -> Unit): ArtSubmitGenerate =
        co.garrebex.base.ui.features.face_swap.builder.SubmitAction(onDone)

    /** Marks the ad-limit dialog as shown for this builder session (see [ResetAction]). */
    val ResetAction: ArtSubmitGenerate
        get() = co.garrebex.base.ui.features.face_swap.builder.ResetAction.INSTANCE
}
