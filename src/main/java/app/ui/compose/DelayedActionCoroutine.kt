/*
 * Runs a caller-supplied action around a fixed delay, written out by hand as a suspend lambda of
 * two parameters. invoke builds a fresh copy through create and starts it. invokeSuspend then
 * branches first on kind and then on the step field. It suspends while the delay runs and carries
 * on at step 1 when the delay resumes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui.compose

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay

/**
 * Kind 0 waits one second and then runs action. Kind 1 registers action and returns at once. Kind
 * 2 runs action and then waits 400 ms. Kind 1 is in [DelayedActionCoroutineUnbuilt], out of the
 * build.
 */
class DelayedActionCoroutine(
    private val action: () -> Unit,
    continuation: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda(2, continuation),
        Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * 0 before the first run and 1 once the delay has been started; any other value is rejected as
     * a resume before invoke.
     */
    private var step = 0

    /**
     * Builds a new instance with the same action and kind bound to completion, so each start gets
     * its own step counter; the value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> DelayedActionCoroutine(action, completion as Continuation<Any?>, 0)
            1 -> DelayedActionCoroutine(action, completion as Continuation<Any?>, 1)
            else -> DelayedActionCoroutine(action, completion as Continuation<Any?>, 2)
        }
    }

    /**
     * The scope argument goes to create and is then dropped, and the first run always gets a
     * successful Unit result.
     */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as DelayedActionCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (step) {
                    0 -> {
                        step = 1
                        // The delay resumes this coroutine, which then continues at step 1
                        if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    // On resume, a failed delay, such as a cancellation, is rethrown here, so
                    // action does not run.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                action()
                return Unit
            }
            1 -> throw IllegalStateException("DelayedActionCoroutine kind 1 is not in the build")
            else -> {
                when (step) {
                    0 -> {
                        action()
                        step = 1
                        if (suspend { delay(400L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
