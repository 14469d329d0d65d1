package nodeutil

import androidx.compose.runtime.Composer

/** The key-hash step of an inlined layout node, as the decompiled bodies call it. */
object ComposeNodeHelper {
    /**
     * Remembers [hash] and applies [value] to the node through [setter]
     * (`ComposeUiNode.SetCompositeKeyHash`); the caller has checked that it changed.
     */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }
}
