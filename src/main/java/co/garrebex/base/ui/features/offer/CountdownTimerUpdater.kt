/*
 * Counts a Compose state down to the deadline `outer`, given in epoch milliseconds. Each pass
 * writes the remaining milliseconds into the state and waits 50 ms, and the loop stops once the
 * state holds zero or less.
 */
package co.garrebex.base.ui.features.offer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class CountdownTimerUpdater(private val inner: Int, private val outer: Long, private val mutableState: MutableState<Duration>) : suspend (CoroutineScope) -> Unit {

    private suspend fun deferredResult() {
        // When inner is 0 the loop waits 300 ms before it starts; any other value starts it at
        // once.
        if (this.inner == 0) {
            delay(300.milliseconds)
            // If the state already holds zero on entry, the loop never runs and the state is left
            // as it was.
            while (this.mutableState.value.inWholeMilliseconds > 0L) {
                // maxOf clamps a passed deadline to 0. For example, outer 1000 ms behind now gives
                // 0, which ends the loop at the next check.
                val remaining_ms = maxOf(0L, outer - System.currentTimeMillis())
                mutableState.value = remaining_ms.milliseconds
                delay(50.milliseconds)
            }
        } else {
            while (this.mutableState.value.inWholeMilliseconds > 0) {
                val remaining_ms = maxOf(0L, outer - System.currentTimeMillis())
                mutableState.value = remaining_ms.milliseconds
                delay(50.milliseconds)
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        deferredResult()
    }
}
