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

// CounterUpdateLambda's kind 1, moved as it was (kind 0 is built in CounterUpdateLambda);
// kind 1 transforms the current data on the given context and writes the result if it changed
internal class CounterUpdateLambdaUnbuilt : SuspendLambda, (Continuation<Any?>) -> Any? {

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
            else -> CounterUpdateLambdaUnbuilt(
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
            else -> (create(p1) as CounterUpdateLambdaUnbuilt).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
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
