/*
 * Builds suspend lambdas whose kind picks the body, each run as one coroutine step. invoke treats
 * its second argument as the continuation, calls create to build a fresh instance of the same kind
 * bound to it, and then runs invokeSuspend once with a success Unit. In invokeSuspend, kind 0
 * returns the calling thread's Choreographer and kinds 3 and 11 tag the logger and record
 * diagnostics. Kind 11 also removes the shared StoreObserver from the process lifecycle, kinds 1,
 * 2, 4 and 6 do nothing, and any other kind throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.input

import android.view.Choreographer

import diagnostics.Diagnostics
import logging.Logger
import store.StoreObserver

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CoroutineLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored; each call builds a new instance so concurrent invocations
     * never share one state machine. Kinds above 11 or below 0 all map to 12, so kind 15 comes
     * back as kind 12.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val self: CoroutineLambda = when (kind) {
            0 -> CoroutineLambda(2, completion as Continuation<Any?>, 0)
            1 -> CoroutineLambda(2, completion as Continuation<Any?>, 1)
            2 -> CoroutineLambda(2, completion as Continuation<Any?>, 2)
            3 -> CoroutineLambda(2, completion as Continuation<Any?>, 3)
            4 -> CoroutineLambda(2, completion as Continuation<Any?>, 4)
            5 -> CoroutineLambda(2, completion as Continuation<Any?>, 5)
            6 -> CoroutineLambda(2, completion as Continuation<Any?>, 6)
            7 -> CoroutineLambda(2, completion as Continuation<Any?>, 7)
            8 -> CoroutineLambda(2, completion as Continuation<Any?>, 8)
            9 -> CoroutineLambda(2, completion as Continuation<Any?>, 9)
            10 -> CoroutineLambda(2, completion as Continuation<Any?>, 10)
            11 -> CoroutineLambda(2, completion as Continuation<Any?>, 11)
            else -> CoroutineLambda(2, completion as Continuation<Any?>, 12)
        }
        return self
    }

    /**
     * p2 must be a Continuation or the cast throws ClassCastException. Kinds 0 and 5 return
     * whatever invokeSuspend returns, which for kind 0 is the Choreographer. The others discard it
     * and return Unit, though an unhandled kind still propagates invokeSuspend's exception.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            1 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            2 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            3 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            4 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
            6 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            7 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            8 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            9 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            10 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            11 -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                (create(p1, p2 as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * The incoming result is never read and nothing here suspends, so the body runs straight
     * through in one step.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // getInstance is per thread, so the Choreographer returned belongs to whichever
                // thread resumes this step.
                return Choreographer.getInstance()
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                // The tag is set before record, so the record is made under that tag.
                Logger.tree.tag("ABC")
                Diagnostics.record()
            }
            4 -> {
            }
            6 -> {
            }
            11 -> {
                Logger.tree.tag("StorekitManager")
                Diagnostics.record()
                // Kind 11 logs and records under its tag, then takes the shared StoreObserver off the
                // process lifecycle.
                val observer = StoreObserver.INSTANCE
                // ProcessLifecycleOwner is process-wide, so this detaches the observer for the
                // whole app, not for one screen.
                androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
            }
            // Kinds 5, 7 to 10 and 12 need classes that exist nowhere; they wait in CoroutineLambdaUnbuilt.
            else -> throw IllegalStateException("CoroutineLambda kind $kind is not in the build")
        }
        return Unit
    }
}
