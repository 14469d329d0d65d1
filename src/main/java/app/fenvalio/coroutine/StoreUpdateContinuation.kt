@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of DataStoreImpl.writeData; resuming re-enters writeData with the stored result
internal class StoreUpdateContinuation(
    val storeRef: DataStoreImpl<Any?>,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var counter: Ref.IntRef? = null
    var result: Result<Any?> = Result.success(null)
    var resumeFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set while other flag bits are kept, and writeData is re-entered with
        // placeholder arguments (a suspend lambda, seen as a plain function, takes the continuation
        // last).
        resumeFlags = resumeFlags or Int.MIN_VALUE
        val writeData: suspend (Any?, Boolean) -> Int = { data, updateCache -> storeRef.writeData(data, updateCache) }
        return (writeData as (Any?, Boolean, Continuation<Any?>) -> Any?)(null, false, this)
    }
}
