package oe

/**
 * The obfuscated name of the standard library's collection extensions (kotlin.collections
 * CollectionsKt): only the members the app's code calls.
 */
object n_2 {
    /** Whether [iterable] holds [element] ([Iterable.contains]). */
    @JvmStatic
    fun <T> j0(iterable: Iterable<T>, element: T): Boolean = iterable.contains(element)

    /** [iterable] as a list ([Iterable.toList]). */
    @JvmStatic
    fun <T> U0(iterable: Iterable<T>): List<T> = iterable.toList()

    /** The first element of [iterable] ([Iterable.first]). */
    @JvmStatic
    fun <T> r0(iterable: Iterable<T>): T = iterable.first()
}
