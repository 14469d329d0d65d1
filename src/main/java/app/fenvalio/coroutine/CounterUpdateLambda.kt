/*
 * This no-argument suspend lambda reads data through the captured MutableState into stateRef, then
 * stores the current version into counterRef. Its results go into the two Ref objects passed in,
 * and the lambda returns Unit. label marks three resume points: 1 after readData, 2 after
 * currentVersion and 3 after the update in the ReadException path. spilled holds the Ref that a
 * pending suspended call's result must go into.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

// kind 0 reads the stored data and its version, rewriting the data when reading fails (DataStore's
// corruption step); kind 1 (transform and write) is in CounterUpdateLambdaUnbuilt, out of the build
internal class CounterUpdateLambda : SuspendLambda, (Continuation<Any?>) -> Any? {

    /**
     * 0 means not started, 1 waits for readData, 2 waits for currentVersion and 3 waits for
     * update.
     */
    var label: Int = 0
    /**
     * Always set to the target Ref before a call that may suspend, because the resumed call only
     * has its result and needs somewhere to put it.
     */
    var spilled: Any? = null
    val kind: Int
    val appVersion: MutableState
    val stateRef: Any?
    val counterRef: Serializable?

    constructor(
        stateRef: Ref.ObjectRef<Any?>,
        appVersion: MutableState,
        counterRef: Ref.IntRef,
        completion: Continuation<Any?>?,
    ) : super(1, completion) {
        kind = 0
        this.stateRef = stateRef
        this.appVersion = appVersion
        this.counterRef = counterRef
    }

    /**
     * A fresh instance gets clean label and spilled values while sharing the same Ref objects.
     */
    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        val created = when (kind) {
            0 -> CounterUpdateLambda(
                stateRef as Ref.ObjectRef<Any?>,
                appVersion,
                counterRef as Ref.IntRef,
                completion as Continuation<Any?>,
            )
            else -> throw IllegalStateException("kind $kind is in CounterUpdateLambdaUnbuilt")
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(p1) as CounterUpdateLambda).invokeSuspend(Result.success(Unit))
            else -> throw IllegalStateException("kind $kind is in CounterUpdateLambdaUnbuilt")
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val counter = counterRef as Ref.IntRef
                val state = stateRef as Ref.ObjectRef<Any?>
                when (label) {
                    0 -> result.getOrThrow()
                    // These results are unwrapped inside the try below, so a ReadException
                    // delivered on resume still reaches the catch.
                    1, 2 -> {}
                    // The update's result is handled outside the try, so a failure of the write
                    // propagates instead of being caught again.
                    3 -> {
                        val target = spilled as Ref.IntRef
                        target.element = (result.getOrThrow() as Number).toInt()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label != 2) {
                        val target: Ref.ObjectRef<Any?>
                        val data: Any?
                        if (label == 0) {
                            spilled = state
                            label = 1
                            // If this returns a value at once, it flows through the same
                            // assignment as a resumed read.
                            data = appVersion.readData(this)
                            if (data === COROUTINE_SUSPENDED) return data
                            target = state
                        } else {
                            target = spilled as Ref.ObjectRef<Any?>
                            data = result.getOrThrow()
                        }
                        target.element = data
                        // Runs only after the data is stored, so a ReadException from the version
                        // step still finds the fresh data in state.
                        val versionCounter = appVersion.versionCounter()
                        spilled = counter
                        label = 2
                        val version = versionCounter.currentVersion(this)
                        if (version === COROUTINE_SUSPENDED) return version
                        // This is the synchronous path; the resumed path sets the same field in
                        // the else branch.
                        counter.element = (version as Number).toInt()
                    } else {
                        val target = spilled as Ref.IntRef
                        target.element = (result.getOrThrow() as Number).toInt()
                    }
                    Unit
                } catch (e: ReadException) {
                    // reading failed: write the last known data back and take its version
                    val data = state.element
                    spilled = counter
                    label = 3
                    // Passes true along with the data, and this object is the continuation so a
                    // suspended write resumes at label 3.
                    val written = appVersion.update(data, true, this)
                    if (written === COROUTINE_SUSPENDED) return written
                    counter.element = (written as Number).toInt()
                    Unit
                }
            }
            else -> throw IllegalStateException("kind $kind is in CounterUpdateLambdaUnbuilt")
        }
    }
}
