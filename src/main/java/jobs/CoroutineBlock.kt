package jobs

import app.feature.suspend.ContinuationBody
import kotlin.coroutines.Continuation

/**
 * [ContinuationBody] under the name and argument order the billing listener builds it with: the two
 * captured values, the slot of the coroutine that created the body (callers pass null) and the
 * kind. Kind 13 finishes the purchases the store reported.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CoroutineBlock(second: Any?, third: Any?, completion: Continuation<*>?, kind: Int): suspend (Any?) -> Any? =
    ContinuationBody(second, third, kind)
