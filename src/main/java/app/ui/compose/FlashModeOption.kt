package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import co.garrebex.base.ui.features.camera.CameraMode

/**
 * A flash mode's option inside its AnimatedVisibility: the compiled content
 * [AnimatedVisibilityContent] (the option button; a tap closes the list and picks [mode]).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun AnimatedVisibilityScope.FlashModeOption(
    mode: CameraMode,
    selectedMode: CameraMode,
    onModeSelected: Any,
    transitionState: O0.a0_2<*>,
) {
    AnimatedVisibilityContent(mode, selectedMode, onModeSelected as Function1<Any?, Any?>, transitionState)
        .invoke(this, currentComposer, 0)
}
