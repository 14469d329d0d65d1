package lambdas

import app.input.CoroutineLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [CoroutineLambda] under the name the store manager builds it by (the same arity, completion and
 * kind), typed as the coroutine body that `launch` takes.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SuspendCaseLambda(arity: Int, completion: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Unit =
    CoroutineLambda(arity, completion, kind) as suspend CoroutineScope.() -> Unit
