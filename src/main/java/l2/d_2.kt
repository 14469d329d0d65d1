package l2

/** Arithmetic the shrinker outlined from data-class hashCode methods into one helper class. */
object d_2 {
    /** One step of a hashCode chain: ([acc] + [value]) * [multiplier]. */
    @JvmStatic
    fun b(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier
}
