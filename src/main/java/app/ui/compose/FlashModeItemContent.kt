/*
 * Shows the flash mode at a given index inside an AnimatedVisibility driven by flashState, and
 * hands the selection and callback on to FlashModeOption.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import co.garrebex.base.ui.features.camera.CameraMode

@Composable
fun FlashModeItemContent(
    modes: List<CameraMode>,
    flashState: State<Boolean>,
    selectedMode: CameraMode,
    onModeSelected: (CameraMode) -> Unit,
    transitionState: O0.a0_2<*>,
    index: Int
) {
    // Throws if index is outside modes.
    val mode = modes[index]
    // The first item appears without an enter animation and leaves with the fade only
    val enter = if (index == 0) EnterTransition.None else l0.x_2.a(null, 3) + l0.x_2.d()
    // Every item leaves with the same first transition, and only items after the first add the
    // second.
    val exit = l0.x_2.b(null, 3) + (if (index == 0) ExitTransition.None else l0.x_2.e())
    AnimatedVisibility(
        visible = flashState.value,
        enter = enter,
        exit = exit
    ) {
        FlashModeOption(mode, selectedMode, onModeSelected, transitionState)
    }
}
