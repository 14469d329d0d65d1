package ed

/** The Kotlin compiler's hashCode outlines under their shrunk name. */
object a_2 {
    /** Adds [value]'s hash to [hash] and multiplies by [multiplier] (one step of a data-class hashCode). */
    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
