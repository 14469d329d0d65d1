package app.art.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job `BoolScopeLauncher` launches with the Boolean it is handed: [downloadDelay] as a
 * coroutine block, with [kind] as its index.
 */
class DownloadDelayContinuation(
    private val flag: Boolean,
    private val navController: NavController,
    private val state: MutableState<Boolean>,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadDelay(kind, flag, navController, state)
}
