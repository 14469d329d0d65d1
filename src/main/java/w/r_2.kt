package w

/** String concatenations that the shrinker outlined into one helper class. */
object r_2 {
    /** [prefix], then [value], then [suffix]. */
    @JvmStatic
    fun c(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** Appends [value] and [suffix] to [builder] and returns the text (data-class toString tails). */
    @JvmStatic
    fun j(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] and [suffix] to [builder] and returns the text (toString tails ending in an Int). */
    @JvmStatic
    fun d(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
    /** [first] followed by [second]. */
    @JvmStatic
    fun e(first: String, second: String): String = first + second
}
