// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): builds a query.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.Property

/** A condition (or none: every object) plus the orders to sort by; [build] makes the [Query]. */
class QueryBuilder<T> internal constructor(
    private val box: Box<T>,
    private val condition: ConditionImpl<T>?,
) {
    private val orders = ArrayList<Pair<Property<T>, Int>>()

    fun order(property: Property<T>): QueryBuilder<T> = order(property, 0)

    /** Orders apply in the order they are added; [flags] may hold [DESCENDING]. */
    fun order(property: Property<T>, flags: Int): QueryBuilder<T> {
        orders.add(property to flags)
        return this
    }

    fun build(): Query<T> = Query(box, condition, orders.toList())

    companion object {
        /** Reverses the order of the property (nulls, first in ascending order, then come last). */
        const val DESCENDING = 1
    }
}
