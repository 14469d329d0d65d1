@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of DataStoreImpl.writeData; resuming finishes writeData with the stored result
internal class StoreUpdateContinuation(
    val storeRef: DataStoreImpl<Any?>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var counter: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // DataStoreImpl.writeData resumes only its own continuation class, so re-entering it with
        // this one would start another write with null data; its resumed step is finished here.
        result.getOrThrow()
        return counter!!.element
    }
}
