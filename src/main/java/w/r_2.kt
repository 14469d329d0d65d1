package w

/** String concatenations that the shrinker outlined into one helper class. */
object r_2 {
    /** [prefix], then [value], then [suffix]. */
    @JvmStatic
    fun c(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
