/*
 * Adapts a two-argument callback to one argument. Kind 0 passes the argument with null, and other
 * kinds unpack a StateEntry into its state's current value and its record's value.
 */
package app.input

import kotlin.jvm.internal.Lambda

import runtime.Policies
import runtime.StateEntry
import runtime.StateRecord

class StateLambda(
    @JvmField val fn: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    init {
        if (kind == 1) {
            Policies.DEFAULT
        }
    }

    override fun invoke(a: Any?): Any? {
        if (kind == 0) {
            fn.invoke(a, null)
            return Unit
        } else {
            val entry = a as StateEntry
            val value = entry.state.value
            Policies.DEFAULT
            fn.invoke(value, (entry.record as StateRecord).value)
            return Unit
        }
    }
}
