package tasks

import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.face_swap.UpdatePrompt
import items.GeneratedItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The face-swap result's effect keyed on the shown picture ([kind] 24): the result view model
 * takes that picture's prompt, so the faces mapped for it show under the pager.
 */
class SelectItemEffect(
    private val item: GeneratedItem?,
    private val viewModel: GalbeRioResultViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shown = item ?: return
        viewModel.handleAction(UpdatePrompt(shown.promptDTO))
    }
}
