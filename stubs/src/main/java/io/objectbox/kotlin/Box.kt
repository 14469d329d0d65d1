// Stands in for ObjectBox's native-backed store: its Kotlin extensions (io.objectbox:objectbox-kotlin),
// working on the pure-JVM store.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

/** Builds a query of every object, set up by [block]: `box.query { order(Face_.id) }`. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> = query().apply(block).build()
