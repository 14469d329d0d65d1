package co.garrebex.base.ui.features.camera

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The photo-source sheet's gallery choice ([kind] 2): the sheet closes and the gallery opens. */
@OptIn(ExperimentalMaterialApi::class)
class CameraSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val pickImage: Function0<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }
        pickImage()
    }
}
