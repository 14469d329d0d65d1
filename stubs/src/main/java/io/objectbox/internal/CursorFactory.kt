// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): the factory an entity
// info hands out for its generated cursor.
package io.objectbox.internal

import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction

/** Creates the cursor that writes one entity class inside a transaction. */
fun interface CursorFactory<T> {
    fun createCursor(tx: Transaction, cursorHandle: Long, boxStore: BoxStore): Cursor<T>
}
