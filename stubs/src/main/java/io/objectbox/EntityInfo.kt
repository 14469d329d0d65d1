// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java, whose core library is not
// served for every machine): what the store needs to know about one entity class.
package io.objectbox

import io.objectbox.internal.CursorFactory

/**
 * Describes one entity class to the store: its name (which must match an entity of the model), its
 * class, its properties in constructor order, and the factory of the cursor that writes it.
 */
interface EntityInfo<T> {
    fun getEntityName(): String

    fun getEntityClass(): Class<T>

    fun getAllProperties(): Array<Property<T>>

    fun getCursorFactory(): CursorFactory<T>
}
