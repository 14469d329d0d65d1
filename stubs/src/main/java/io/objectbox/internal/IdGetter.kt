// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): reads an entity's id.
package io.objectbox.internal

/** Reads the @Id value of an entity; 0 means not stored yet. */
fun interface IdGetter<T> {
    fun getId(entity: T): Long
}
