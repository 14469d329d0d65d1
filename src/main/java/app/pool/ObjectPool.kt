/*
 * Keeps up to a fixed number of objects as a stack: release pushes onto the end of items and
 * acquire pops from there.
 */
package app.pool

import app.items.PoolItem

/**
 * Default [InstancePool] implementation with a simple [Array]-based bounded storage.
 */
open class ObjectPool : InstancePool {
    /**
     * Slots 0 until size hold pooled objects; slots from size onward are null.
     */
    val items: Array<Any?>
    var size: Int

    /**
     * @param maxSize The maximum number of pooled objects.
     */
    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
        size = 0
    }

    constructor() {
        // With no argument, the capacity is 256.
        items = arrayOfNulls(256)
        size = 0
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance = items[lastIndex]

            // Clearing the slot stops the pool from keeping a reference to an object it has handed
            // out.
            items[lastIndex] = null
            size--

            return instance
        }
        return null
    }

    /**
     * The scan compares by identity over the filled slots, so each release costs up to size
     * checks. With capacity 2 and two objects already pooled, it returns false.
     */
    override fun release(instance: Any): Boolean {
        var inPool = false
        for (index in 0 until size) {
            if (items[index] === instance) {
                inPool = true
                break
            }
        }
        check(!inPool) { "Already in the pool!" }

        return if (size < items.size) {
            items[size] = instance
            size++
            true
        } else {
            false
        }
    }

    /**
     * Unlike release, this skips the duplicate check and silently drops the instance when the pool
     * is full.
     */
    fun addUnchecked(instance: PoolItem) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }
}
