package ads

import holder.AdHolder

/** Where a loaded ad goes: its provider's holder, until it is shown; [onPut] hears each one. */
class AdStore(private val holder: AdHolder<*>, private val onPut: () -> Unit = {}) {
    /** Keeps [ad] as the holder's loaded ad. */
    @Suppress("UNCHECKED_CAST")
    fun put(ad: Any) {
        (holder as AdHolder<Any>).ad = ad
        onPut()
    }
}
