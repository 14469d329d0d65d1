// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): a write transaction.
package io.objectbox

/**
 * Changes made inside one [BoxStore] write. Each entity touched gets a private copy of its table;
 * the store writes the copies to disk and swaps them in on commit, and drops them if the write
 * fails, so readers never see half of a transaction.
 */
class Transaction internal constructor(private val store: BoxStore) {
    private val written = LinkedHashMap<String, EntityTable>()
    private val openCursors = ArrayList<Cursor<*>>()

    internal val changes: Map<String, EntityTable> get() = written

    internal fun readTable(entityName: String): EntityTable = written[entityName] ?: store.committedTable(entityName)

    internal fun writeTable(entityName: String): EntityTable =
        written.getOrPut(entityName) { store.committedTable(entityName).copy() }

    internal fun <T> cursor(info: EntityInfo<T>): Cursor<T> {
        val handle = CursorHandles.open(this, info.getEntityName())
        return info.getCursorFactory().createCursor(this, handle, store).also { openCursors.add(it) }
    }

    /** Stores a collected object; key 0 takes the next id of the entity's sequence. */
    internal fun completePut(entityName: String, key: Long, values: Map<Int, Any>): Long {
        val table = writeTable(entityName)
        val id = if (key == 0L) {
            table.lastId + 1
        } else {
            // As in ObjectBox, an id that was never handed out can't be put (ids are not assignable).
            require(key <= table.lastId) {
                "ID is higher or equal to internal ID sequence: $key (vs. ${table.lastId}). Use ID 0 (zero) to insert new objects."
            }
            key
        }
        table.lastId = maxOf(table.lastId, id)
        table.records[id] = values
        return id
    }

    internal fun closeCursors() {
        openCursors.forEach { it.close() }
        openCursors.clear()
    }
}
