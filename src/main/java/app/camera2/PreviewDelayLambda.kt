package app.camera2

import app.playback.core.PlaybackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import storage.LocalStorage
import kotlin.coroutines.coroutineContext

/**
 * Suspending lambdas sharing one class, picked by [kind]:
 * 0 waits one second and then runs the given callback,
 * 1 keeps awaiting frames while the given scope is active,
 * any other kind writes [label] under [LocalStorage.VALUE_KEY] into the given receiver.
 */
internal class PreviewDelayLambda(private val kind: Int, private val label: Int = 0) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val onEnableUI = (receiver as () -> Unit)
                // If cancelled during the delay, the callback never runs.
                delay(1000L)
                onEnableUI.invoke()
            }
            1 -> {
                val coroutineScope = (receiver as CoroutineScope)
                // Only the given scope becomes inactive to end this loop. ON_FRAME is passed on
                // every pass.
                while (coroutineScope.coroutineContext.isActive) {
                    val pendingAction = PlaybackAction.ON_FRAME
                    O0.b_2.q(coroutineContext).d(pendingAction)
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here.
                val playerView = (receiver as S2.b_2)
                playerView.d(LocalStorage.VALUE_KEY, label)
            }
        }
    }
}
