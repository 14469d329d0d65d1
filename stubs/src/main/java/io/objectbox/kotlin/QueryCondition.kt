// Stands in for ObjectBox's native-backed store: its Kotlin extensions (io.objectbox:objectbox-kotlin),
// working on the pure-JVM store.
package io.objectbox.kotlin

import io.objectbox.query.QueryCondition

/** Both conditions: `a and b`. */
infix fun <T> QueryCondition<T>.and(other: QueryCondition<T>): QueryCondition<T> = this.and(other)

/** Either condition: `a or b`. */
infix fun <T> QueryCondition<T>.or(other: QueryCondition<T>): QueryCondition<T> = this.or(other)
