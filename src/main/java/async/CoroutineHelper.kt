package async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** kotlinx.coroutines' scope builder, `withContext` and `launch` under the names the app calls them by. */
object CoroutineHelper {
    /** A scope over [context] (CoroutineScope(context)). */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * `withContext` as the shrinker left the call: [block] is a compiled suspend lambda (a
     * `(CoroutineScope, Continuation)` function), run in [context] until it ends.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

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
