package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

/** The kotlinx flow terminals under the names the app calls them by. */
object FlowLauncher {
    /** The first value of [flow]; waits for it. */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** Collects [flow] in [scope] until the scope ends. */
    fun <T> launch(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
