// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): the objects of one entity.
package io.objectbox

import io.objectbox.query.ConditionImpl
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition

/** Puts, reads, removes and queries the objects of entity [T] in [store]. */
class Box<T> internal constructor(
    internal val store: BoxStore,
    internal val info: EntityInfo<T>,
) {
    internal val mapper = EntityMapper(info)

    /** Inserts (id 0: the entity gets its new id) or replaces the object; returns its id. */
    fun put(entity: T): Long = store.write { tx -> tx.cursor(info).put(entity) }

    fun get(id: Long): T? = store.read { store.committedTable(info.getEntityName()).records[id]?.let { mapper.read(id, it) } }

    /** Returns false when no object had this id. */
    fun remove(id: Long): Boolean = store.write { tx ->
        // A remove of nothing changes nothing, so no table is copied and no observer is told.
        if (!tx.readTable(info.getEntityName()).records.containsKey(id)) {
            false
        } else {
            tx.writeTable(info.getEntityName()).records.remove(id) != null
        }
    }

    fun query(): QueryBuilder<T> = QueryBuilder(this, null)

    fun query(condition: QueryCondition<T>): QueryBuilder<T> = QueryBuilder(this, condition as ConditionImpl<T>)
}
