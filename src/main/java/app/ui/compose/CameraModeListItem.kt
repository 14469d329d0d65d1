package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import O0.call
import co.garrebex.base.ui.features.camera.CameraMode

/**
 * One item of the camera's flash mode list (ContentBuilderLambda mode 0), as a compiled item
 * lambda (scope, index): the mode at the index through [FlashModeItemContent].
 */
class CameraModeListItem(
    val modes: List<CameraMode>,
    val selectionState: O0.S0_2<*>,
    val currentMode: CameraMode,
    val onModeSelected: Function1<Any?, Any?>,
    val expandedState: O0.a0_2<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        composer.call(changed) {
            FlashModeItemContent(modes, selectionState as State<Boolean>, currentMode, onModeSelected as (CameraMode) -> Unit, expandedState, index)
        }
    }
}
