package async

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under the names MainActivity uses. */
object DispatcherHolder {
    /** For blocking work off the main thread (Dispatchers.IO). */
    @JvmStatic
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
