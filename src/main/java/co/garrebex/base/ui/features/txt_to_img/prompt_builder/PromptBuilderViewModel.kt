/*
 * Supplies prompt-builder state that starts empty and is never changed here; the event type
 * Nothing admits no events.
 */
package co.garrebex.base.ui.features.txt_to_img.prompt_builder

import action.BaseUIAction
import base.BaseViewModel

class PromptBuilderViewModel : BaseViewModel<PromptBuilderState, Nothing>() {

    override fun createInitialState() = PromptBuilderState(
        promptsGroups = emptyMap(),
        selected = emptyMap()
    )

    override fun onEvent(event: Nothing) = Unit
}
