package app.art.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The compare button's tap and hold actions: flips [flag] and zooms the preview back out, so the
 * two images are compared at the same framing.
 */
class ImageActionLambda(
    private val scope: CoroutineScope,
    private val zoomState: ZoomState,
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
        // Any switch id past 2 resets scale and both offsets together.
        scope.launch { ZoomAnimationLambda(3, zoomState).run() }
    }
}
