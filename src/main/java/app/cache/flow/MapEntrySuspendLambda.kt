package app.cache.flow

import androidx.collection.ScatterMap
import androidx.collection.ScatterSet
import app.cache.entry.MapEntry

/**
 * Walks a scatter collection and yields its slots one by one:
 * kind 0 yields a set's elements, 1 a map's entries, 2 its keys and any other kind its values.
 */
class MapEntrySuspendLambda(
    private val source: Any,
    private val kind: Int
) {

    /**
     * Iteration is lazy, so a kind that does not match the source type fails with
     * ClassCastException on the first hasNext or next call, not at construction.
     */
    fun iterator(): Iterator<Any?> = iterator {
        when (kind) {
            0 -> (source as ScatterSet<*>).forEach { element ->
                yield(element)
            }

            // Each entry is wrapped in a new MapEntry per slot.
            1 -> (source as ScatterMap<*, *>).forEach { key, value ->
                yield(MapEntry(1, key, value))
            }

            2 -> (source as ScatterMap<*, *>).forEachKey { key ->
                yield(key)
            }

            else -> (source as ScatterMap<*, *>).forEachValue { value ->
                yield(value)
            }
        }
    }
}
