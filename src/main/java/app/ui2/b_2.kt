package app.ui2

/** Shrunk name of Kotlin's collection builders, as Java callers reach them. */
object b_2 {
    /** `arrayListOf(*elements)`. */
    @JvmStatic
    fun <T> G(elements: Array<out T>): ArrayList<T> = arrayListOf(*elements)
}
