@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ed

import androidx.compose.runtime.Composer

/** The Kotlin compiler's hashCode outlines under their shrunk name. */
object a_2 {
    /** Adds [value]'s hash to [hash] and multiplies by [multiplier] (one step of a data-class hashCode). */
    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /**
     * The key-hash step of an inlined layout node: remembers [hash] and applies [value] to the node
     * through [setter] (`ComposeUiNode.SetCompositeKeyHash`); the caller has checked that it changed.
     */
    @JvmStatic
    fun p(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
