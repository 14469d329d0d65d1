package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' main-thread dispatcher under the name ContinuationBody uses. */
object MainDispatcher {
    @JvmStatic
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
