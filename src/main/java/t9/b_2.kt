package t9

/** Shrunk name of Kotlin's collection builders, as Java callers reach them. */
object b_2 {
    /** `listOf(*elements)`. */
    @JvmStatic
    fun <T> E(vararg elements: T): List<T> = elements.asList()
}
