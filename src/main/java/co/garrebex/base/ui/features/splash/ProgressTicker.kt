/*
 * After 2.5 seconds, adds 0.1 to progress every half second while it is strictly between 0 and 1
 * and reduced motion is off.
 */
package co.garrebex.base.ui.features.splash

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ProgressTicker(reducedMotionEnabled: Boolean, progress: MutableState<Float>) {
    delay(2000)
    delay(500)
    for (i in 0..20) {
        if (progress.value > 0 && progress.value < 1 && !reducedMotionEnabled)
            progress.value += (1f / 10f)
        if (i < 20)
            delay(500)
    }
}
