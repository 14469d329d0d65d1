// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): a built query.
package io.objectbox.query

import io.objectbox.Box
import io.objectbox.Property
import io.objectbox.reactive.SubscriptionBuilder
import java.io.Closeable

/**
 * Finds, removes or observes the objects matching a condition, sorted by the builder's orders and
 * then by id. Each call reads the store as it is then.
 */
class Query<T> internal constructor(
    private val box: Box<T>,
    private val condition: ConditionImpl<T>?,
    private val orders: List<Pair<Property<T>, Int>>,
) : Closeable {
    @Volatile
    private var closed = false

    private val comparator: Comparator<Map.Entry<Long, Map<Int, Any>>> = orders.fold(
        Comparator { _, _ -> 0 },
    ) { previous, (property, flags) ->
        val byProperty = Comparator<Map.Entry<Long, Map<Int, Any>>> { a, b ->
            val left = storedValue(property, a.key, a.value)
            val right = storedValue(property, b.key, b.value)
            when {
                left == null && right == null -> 0
                left == null -> -1
                right == null -> 1
                else -> compareStored(left, right)
            }
        }
        previous.then(if (flags and QueryBuilder.DESCENDING != 0) byProperty.reversed() else byProperty)
    }

    fun find(): List<T> = box.store.read {
        matching(box.store.committedTable(box.info.getEntityName()).records).map { box.mapper.read(it.key, it.value) }
    }

    fun findFirst(): T? = find().firstOrNull()

    /** Removes every matching object; returns how many. */
    fun remove(): Long = box.store.write { tx ->
        val name = box.info.getEntityName()
        val ids = matching(tx.readTable(name).records).map { it.key }
        if (ids.isNotEmpty()) {
            val records = tx.writeTable(name).records
            ids.forEach { records.remove(it) }
        }
        ids.size.toLong()
    }

    /** Observes the result list: it is delivered at once and again after each change of the box. */
    fun subscribe(): SubscriptionBuilder<List<T>> {
        checkOpen()
        return SubscriptionBuilder(box.store, box.info.getEntityClass()) { find() }
    }

    override fun close() {
        closed = true
    }

    private fun matching(records: Map<Long, Map<Int, Any>>): List<Map.Entry<Long, Map<Int, Any>>> {
        checkOpen()
        // Records come in id order and the sort is stable, so ties stay in id order.
        return records.entries.filter { condition?.matches(it.key, it.value) ?: true }.sortedWith(comparator)
    }

    private fun checkOpen() {
        check(!closed) { "This query is closed" }
    }
}
