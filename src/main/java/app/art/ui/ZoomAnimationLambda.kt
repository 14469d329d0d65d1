/*
 * Snaps one part of a ZoomState back to its resting value, chosen by switchId: 0 sets the scale to
 * 1, and 1 and 2 set the X and Y offsets to 0.
 */
package app.art.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ZoomAnimationLambda(private val switchId: Int, private val zoomState: ZoomState) {
    suspend fun run() {
        when (switchId) {
            0 -> zoomState.scaleAnimatable.snapTo(1.0f)
            1 -> zoomState.offsetXAnimatable.snapTo(0.0f)
            2 -> zoomState.offsetYAnimatable.snapTo(0.0f)
            // resets scale and both offsets together
            else -> coroutineScope {
                launch { ZoomAnimationLambda(0, zoomState).run() }
                launch { ZoomAnimationLambda(1, zoomState).run() }
                launch { ZoomAnimationLambda(2, zoomState).run() }
            }
        }
    }
}
