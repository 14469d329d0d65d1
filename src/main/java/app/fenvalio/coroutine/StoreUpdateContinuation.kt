@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenvalio.coroutine

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of MutableState.update; resuming re-enters update with the stored result
internal class StoreUpdateContinuation(
    val storeRef: MutableState,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var counter: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set while other flag bits are kept, and update is re-entered with
        // placeholder arguments.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return storeRef.update(null, false, this)
    }
}
