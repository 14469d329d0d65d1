/*
 * Continuation with fields for a suspended call's saved state; on resume it stores the result,
 * marks stateBits and passes itself to c on h2_2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package imageload

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import te.c_2

class LifecycleFetchContinuation(
    completion: Continuation<Any?>
) : c_2(completion) {
    var lifecycleOwner: Lifecycle? = null
    var dispatcher: Ref.ObjectRef<Any?>? = null
    var resultValue: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result.value
        // Or-ing in Int.MIN_VALUE sets the sign bit and leaves the lower bits unchanged.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return com.google.android.gms.internal.measurement.h2_2.c(null, this)
    }
}
