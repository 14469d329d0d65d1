package co.garrebex.base.ui.features.template_detail

import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A step on a bottom sheet, launched by CallbackAction; [kind] picks it. Kind 4 (the prompt
 * builder's sheet once its prompt is taken) hides the sheet; the build makes no other kind.
 */
class SheetTask(
    private val sheet: ModalBottomSheetState,
    @Suppress("unused") private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> sheet.hide()
            else -> throw IllegalArgumentException("SheetTask kind $kind is not in the build")
        }
    }
}
