package androidx.compose.material

import O0.call
import androidx.compose.runtime.Composer

/** compose-material's ModalBottomSheetKt under its shrunk name. */
object a_2 {
    /**
     * `rememberModalBottomSheetState(initialValue, skipHalfExpanded = true)`: the shrunk call
     * keeps only the initial value; the sheets open straight to full height.
     */
    @JvmStatic
    fun c(initialValue: ModalBottomSheetValue, animationSpec: Any?, composer: Composer, changed: Int, defaults: Int): ModalBottomSheetState =
        composer.call { rememberModalBottomSheetState(initialValue, skipHalfExpanded = true) }
}
