package Xf

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shrunk coroutine builders; only the ones the staged code calls. */
object H_2 {
    /** `CoroutineScope(context)`: a scope over [context], with a Job of its own when it has none. */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /**
     * `scope.launch(context) { block() }` in its shrunk default-argument form: [mask] bit 0 set
     * means [context] was left to its default (none), bit 1 the start mode (at once).
     */
    @JvmStatic
    fun B(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)

    /** [B] for a decompiled suspend lambda typed as a plain two-argument function. */
    @JvmName("launchLambda") @Suppress("UNCHECKED_CAST")
    fun B(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job = B(scope, context, block as suspend CoroutineScope.() -> Unit, mask)

    /** `withContext(context, block)`: runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> M(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
