package maputils

/** The standard library's map helpers under the names the shrinker left in the billing listener. */
object MapUtils {
    /**
     * The capacity of a hash map that holds [expectedSize] entries without growing: the standard
     * library's rule (its own function is internal).
     */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl (Int.SIZE_BITS - 2)) -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

    /**
     * A mutable copy of [map] (toMutableMap). The caller's map lost its type to the shrinker; its
     * keys are event-parameter names, so strings.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toMutableMap(map: Map<*, *>): MutableMap<String, Any?> = (map as Map<String, Any?>).toMutableMap()
}
