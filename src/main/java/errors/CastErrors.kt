package errors

/**
 * The error the shrinker left where a loop cast each element to a type it removed: a list that
 * should be empty (ActivityRegistry.listeners) has an element.
 */
object CastErrors {
    /** A ClassCastException naming the next element of [iterator]. */
    @JvmStatic
    fun fromIterator(iterator: Iterator<*>): ClassCastException =
        ClassCastException("${iterator.next()} is not a listener this app knows")
}
