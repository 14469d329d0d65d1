package app.flow

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Several one-argument lambda bodies sharing one class; [caseIndex] picks the body. Case 0 is
 * built; the others are in CaseLambdaUnbuilt, out of the build (here they throw).
 */
class CaseLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun completeFrom(e: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val completer = first as CallbackToFutureAdapter.Completer<Any?>
        if (e != null) {
            // A null throwable means success. Cancellation goes to setCancelled() instead of
            // setException(e), so it is kept apart from other failures.
            if (e is CancellationException) completer.setCancelled() else completer.setException(e)
        } else {
            completer.set((second as Deferred<*>).getCompleted())
        }
    }

    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            completeFrom(p1 as Throwable?); Unit
        }
        else -> throw IllegalStateException("CaseLambda $caseIndex is not in the build")
    }
}
