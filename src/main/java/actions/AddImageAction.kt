package actions

import androidx.compose.material.ModalBottomSheetState
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The face-swap builder's (+) button: opens the sheet that picks a face from the gallery or the
 * camera. The template's faces and the builder's argument are what the first commit's content
 * hands it; opening the sheet doesn't read them.
 */
class AddImageAction(
    @Suppress("unused") private val faces: List<*>,
    @Suppress("unused") private val style: GalbeRioBuilderArg,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.show() }
    }
}
