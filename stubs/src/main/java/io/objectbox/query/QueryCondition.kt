// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): a query condition.
package io.objectbox.query

/** A condition on entities of [T]; combine with [and] / [or]. */
interface QueryCondition<T> {
    fun and(other: QueryCondition<T>): QueryCondition<T>

    fun or(other: QueryCondition<T>): QueryCondition<T>
}
