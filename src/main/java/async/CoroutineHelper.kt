package async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' scope builder and `launch` under the names MainActivity calls them by. */
object CoroutineHelper {
    /** A scope over [context] (CoroutineScope(context)). */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * `launch` as the shrinker left the call: [block] runs in [scope] with [context]; [mask]
     * marks the arguments left to their defaults (1: the context).
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend (Any?) -> Any?, mask: Int): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(launchContext) { block(this) }
    }
}
