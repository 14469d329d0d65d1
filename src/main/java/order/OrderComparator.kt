/*
 * Compares Comparable values in natural order when order is 0, and in reverse for any other value.
 * reversed returns the shared instance of the opposite direction.
 */
package order

import java.util.Comparator

class OrderComparator(val order: Int) : Comparator<Any> {

    companion object {
        @JvmField
        val ASCENDING = OrderComparator(0)

        @JvmField
        val DESCENDING = OrderComparator(1)
    }

    override fun compare(a: Any, b: Any): Int {
        return when (order) {
            // Arguments that are not Comparable fail here with ClassCastException.
            0 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            else -> (b as Comparable<Any>).compareTo(a as Comparable<Any>)
        }
    }

    override fun reversed(): Comparator<Any> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }
}
