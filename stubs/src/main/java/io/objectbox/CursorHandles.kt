// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): the native side of a
// cursor, which gathers the values a generated cursor passes to its collect calls.
package io.objectbox

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Open cursor handles. A put may take several collect calls: the one flagged FIRST starts the
 * object's values, the one flagged COMPLETE stores them under the given key (0 asks for a new id)
 * and returns the id.
 */
internal object CursorHandles {
    private const val PUT_FLAG_FIRST = 1
    private const val PUT_FLAG_COMPLETE = 2

    private class State(val tx: Transaction, val entityName: String) {
        var values: HashMap<Int, Any>? = null
    }

    private val nextHandle = AtomicLong()
    private val open = ConcurrentHashMap<Long, State>()

    fun open(tx: Transaction, entityName: String): Long {
        val handle = nextHandle.incrementAndGet()
        open[handle] = State(tx, entityName)
        return handle
    }

    @JvmStatic
    fun release(handle: Long) {
        open.remove(handle)
    }

    /** [ids] and [values] run in pairs; an id of 0 leaves its value out of the object. */
    @JvmStatic
    fun collect(handle: Long, key: Long, flags: Int, ids: IntArray, values: Array<Any?>): Long {
        val state = open[handle] ?: throw IllegalStateException("Cursor $handle is closed")
        if (flags and PUT_FLAG_FIRST != 0) state.values = HashMap()
        val collected = state.values ?: throw IllegalStateException("Put on cursor $handle was not started")
        for (i in ids.indices) {
            val value = values[i]
            if (ids[i] != 0 && value != null) collected[ids[i]] = normalized(value)
        }
        if (flags and PUT_FLAG_COMPLETE == 0) return 0
        state.values = null
        return state.tx.completePut(state.entityName, key, collected)
    }

    /** Integers of any width are kept as Long and floats as Double, so equal values compare equal. */
    private fun normalized(value: Any): Any = when (value) {
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Boolean -> if (value) 1L else 0L
        else -> value
    }
}
