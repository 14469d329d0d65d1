package imageload

import java.io.IOException
import kotlin.coroutines.Continuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Kind 0 cancels a Call (the other kinds, two Items to a PairHandler, are in
 * [CallbackHandlerUnbuilt], out of the build). As an OkHttp Callback, it resumes the continuation.
 */
class CallbackHandler(
    private val kind: Int,
    private val target: Any,
    private val continuation: Any?
) : Callback, (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Any throwable from cancel is swallowed, so this hook never throws.
                try {
                    (target as Call).cancel()
                } catch (ignored: Throwable) {
                }
                return Unit
            }
        }
        return Unit
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a cancelled call never resumes the continuation.
        if (!call.isCanceled()) {
            val cont = continuation as Continuation<Any>
            cont.resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val cont = continuation as Continuation<Any>
        // Resumes with the response whatever its HTTP status code.
        cont.resumeWith(Result.success<Any>(response))
    }
}
