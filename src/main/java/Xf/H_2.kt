package Xf

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Shrunk coroutine builders; only the ones the staged code calls. */
object H_2 {
    /** `CoroutineScope(context)`: a scope over [context], with a Job of its own when it has none. */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
