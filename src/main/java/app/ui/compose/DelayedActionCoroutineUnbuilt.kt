@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import app.art.ui.ActionHandler
import app.art.ui.ActionLambda
import app.registry.ActivityRegistry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

/**
 * The kind of [DelayedActionCoroutine] that stays out of the build, moved as it is: kind 1 hands
 * action to the activity registry through app.art.ui's ActionLambda and ActionHandler, which stay
 * out. Same constructor and `when`.
 */
class DelayedActionCoroutineUnbuilt(
    private val action: () -> Unit,
    continuation: Continuation<Any?>,
    private val kind: Int
) : SuspendLambda(2, continuation),
        Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Marks where to resume: 0 before the first run and 1 after a suspension. Any other value
     * throws.
     */
    private var step = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> DelayedActionCoroutineUnbuilt(action, completion as Continuation<Any?>, 0)
            1 -> DelayedActionCoroutineUnbuilt(action, completion as Continuation<Any?>, 1)
            else -> DelayedActionCoroutineUnbuilt(action, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as DelayedActionCoroutineUnbuilt).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            1 -> {
                val a = action
                when (step) {
                    0 -> {
                        step = 1
                        val registry = ActivityRegistry
                        val makeSource = ActionLambda(20)
                        val cb = ActionHandler(a, 6)
                        // Action is handed to the handler for the registry and is not run here.
                        registry.register(makeSource, cb)
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> throw IllegalStateException("DelayedActionCoroutine kind $kind is built")
        }
    }
}
