package app.camera2

import app.playback.core.PlaybackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import storage.LocalStorage
import kotlin.coroutines.coroutineContext

/**
 * The kinds of [PreviewDelayLambda] that stay out of the build, moved as they are: an
 * `app.playback.core.PlaybackAction` and a player view `S2.b_2`, which exist nowhere. Same
 * constructor and `when`.
 */
internal class PreviewDelayLambdaUnbuilt(private val kind: Int, private val label: Int = 0) : suspend (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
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
