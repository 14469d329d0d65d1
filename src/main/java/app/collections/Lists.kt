package app.collections

/** Kotlin's list builder under the name the navigation graph uses. */
object Lists {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)
}
