// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): a condition on one property.
package io.objectbox.query

/** A [QueryCondition] made from one property, such as `Bookmark_.result.equal(uri)`. */
interface PropertyQueryCondition<T> : QueryCondition<T>
