@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import lambdas.TransformLambda

// kind 0 reads the stored data and its version, rewriting the data when reading fails;
// kind 1 transforms the current data on the given context and writes the result if it changed
internal class CounterUpdateLambda : SuspendLambda, (Continuation<Any?>) -> Any? {

    /**
     * Fields are shared by both kinds. Kind 0 keeps the ObjectRef in stateRef and the IntRef in
     * counterRef. Kind 1 keeps the CoroutineContext in stateRef and the transform in counterRef.
     */
    var label: Int = 0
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

    constructor(
        appVersion: MutableState,
        context: CoroutineContext,
        transform: suspend (Any?) -> Any?,
        completion: Continuation<Any?>?,
    ) : super(1, completion) {
        kind = 1
        this.appVersion = appVersion
        // The context is kept in stateRef, so create must cast it back to CoroutineContext for
        // kind 1.
        this.stateRef = context
        this.counterRef = transform as SuspendLambda
    }

    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        val created = when (kind) {
            0 -> CounterUpdateLambda(
                stateRef as Ref.ObjectRef<Any?>,
                appVersion,
                counterRef as Ref.IntRef,
                completion as Continuation<Any?>,
            )
            else -> CounterUpdateLambda(
                appVersion,
                stateRef as CoroutineContext,
                counterRef as suspend (Any?) -> Any?,
                completion as Continuation<Any?>,
            )
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return when (kind) {
            // Each invoke runs a fresh copy from create at label 0, so this instance can be
            // invoked repeatedly.
            0 -> (create(p1) as CounterUpdateLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1) as CounterUpdateLambda).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val counter = counterRef as Ref.IntRef
                val state = stateRef as Ref.ObjectRef<Any?>
                when (label) {
                    0 -> result.getOrThrow()
                    1, 2 -> {}
                    // The write from the catch path resumes here, and its result becomes the
                    // counter value.
                    3 -> {
                        val target = spilled as Ref.IntRef
                        target.element = (result.getOrThrow() as Number).toInt()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Label 2 resumes after currentVersion suspended, so the data is already
                    // stored and only the counter is left to set.
                    if (label != 2) {
                        val target: Ref.ObjectRef<Any?>
                        val data: Any?
                        if (label == 0) {
                            // The label is set before the call so a resume lands in the branch
                            // that takes the result as the data.
                            spilled = state
                            label = 1
                            data = appVersion.readData(this)
                            if (data === COROUTINE_SUSPENDED) return data
                            target = state
                        } else {
                            target = spilled as Ref.ObjectRef<Any?>
                            data = result.getOrThrow()
                        }
                        target.element = data
                        val versionCounter = appVersion.versionCounter()
                        // spilled switches from the state ref to the counter ref because labels 2
                        // and 3 both read an IntRef from it.
                        spilled = counter
                        label = 2
                        val version = versionCounter.currentVersion()
                        if (version === COROUTINE_SUSPENDED) return version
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
                    val written = appVersion.update(data, true, this)
                    if (written === COROUTINE_SUSPENDED) return written
                    counter.element = (written as Number).toInt()
                    Unit
                }
            }
            else -> {
                val data: StoreData
                val transformed: Any?
                when (label) {
                    0, 1 -> {
                        val read: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            label = 1
                            read = MutableState.readState(appVersion, true, this)
                            if (read === COROUTINE_SUSPENDED) return read
                        } else {
                            read = result.getOrThrow()
                        }
                        data = read as StoreData
                        val context = stateRef as CoroutineContext
                        val block = TransformLambda(counterRef as suspend (Any?) -> Any?, data, null)
                        // spilled keeps the read data across the transform so label 2 can check
                        // and compare it.
                        spilled = data
                        label = 2
                        // The transform runs in withContext on the given context; a suspended run
                        // resumes at label 2.
                        transformed = suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(this)
                        if (transformed === COROUTINE_SUSPENDED) return transformed
                    }
                    2 -> {
                        data = spilled as StoreData
                        transformed = result.getOrThrow()
                    }
                    3 -> {
                        val written = spilled
                        result.getOrThrow()
                        return written
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val current = data.value
                // The hash recorded when the data was stored must still match. A value changed in
                // place is rejected before anything is written. A null value counts as hash 0.
                if ((current?.hashCode() ?: 0) != data.hash) {
                    throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                // An equal result skips the write, so the version does not move.
                if (data.value != transformed) {
                    spilled = transformed
                    label = 3
                    if (appVersion.update(transformed, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The transformed value is returned whether or not it was written; a suspended
                // write returns it from label 3.
                transformed
            }
        }
    }
}
