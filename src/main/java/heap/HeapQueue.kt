/*
 * Binary min-heap of HeapEntry kept in an array and ordered by compareTo, with the smallest entry
 * at index 0. Each entry records its own index and owning heap, which swap keeps current, so
 * removeAt can remove any entry in logarithmic time. The size lives in a volatile field that is
 * read and written through sizeUpdater. No method here takes a lock.
 */
package heap

import async.HeapEntry
import async.HeapOwner
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class HeapQueue {

    @Volatile
    private var `_size$volatile`: Int = 0

    @JvmField
    var items: Array<HeapEntry?>? = null

    /**
     * Capacity starts at 4 and doubles when full, so the fifth add copies into an array of 8. The
     * new entry takes the first free slot and then sifts up.
     */
    fun add(e: HeapEntry) {
        e.setHeap(this as HeapOwner)
        var array = items
        val updater = sizeUpdater
        if (array == null) {
            array = arrayOfNulls<HeapEntry>(4)
            items = array
        } else if (updater.get(this) >= array.size) {
            array = array.copyOf(updater.get(this) * 2)
            items = array
        }
        val pos = updater.get(this)
        updater.set(this, pos + 1)
        array[pos] = e
        e.index = pos
        siftUp(pos)
    }

    /**
     * Moves the last entry into the hole, then sifts it up if it is smaller than its parent,
     * otherwise down. index must be below the current size.
     */
    fun removeAt(index: Int): HeapEntry {
        val items = this.items!!
        var i = index
        val updater = sizeUpdater
        updater.set(this, updater.get(this) - 1)
        if (i < updater.get(this)) {
            swap(i, updater.get(this))
            val j = (i - 1) / 2
            if (i > 0 && items[i]!!.compareTo(items[j]!!) < 0) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    // For slot i, the children are 2i+1 (left) and 2i+2. Ties go to the left
                    // child.
                    var child = 2 * i
                    val left = child + 1
                    if (left >= updater.get(this)) {
                        break
                    }
                    val current = this.items!!
                    // Pick the smaller of the two children
                    child += 2
                    if (child < updater.get(this)) {
                        if (current[child]!!.compareTo(current[left]!!) >= 0) {
                            child = left
                        }
                    } else {
                        child = left
                    }
                    if (current[i]!!.compareTo(current[child]!!) <= 0) {
                        break
                    }
                    swap(i, child)
                    i = child
                }
            }
        }
        // After the size drops, the removed entry always sits in the old last slot, whose index
        // now equals size.
        val removed = items[updater.get(this)]!!
        // A detached entry has no heap and index -1.
        removed.setHeap(null)
        removed.index = -1
        items[updater.get(this)] = null
        return removed
    }

    fun siftUp(index: Int) {
        var index = index
        val itemsToSwap = this.items!!
        var parent = (index - 1) / 2
        // Stops at the root or when the parent is not greater, so an entry equal to its parent
        // stays below it.
        while (index > 0 && itemsToSwap[parent]!!.compareTo(itemsToSwap[index]!!) > 0) {
            swap(index, parent)
            index = parent
            parent = (index - 1) / 2
        }
    }

    fun swap(i: Int, j: Int) {
        val itemsToSwap = this.items!!
        val tmp = itemsToSwap[i]
        itemsToSwap[i] = itemsToSwap[j]
        itemsToSwap[j] = tmp
        // Rewrites both indexes so that removeAt(entry.index) keeps finding the right slot.
        itemsToSwap[i]!!.index = i
        itemsToSwap[j]!!.index = j
    }

    companion object {
        /**
         * newUpdater finds the field by its JVM name, so renaming the volatile size field makes
         * class initialization fail.
         */
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<HeapQueue> =
            AtomicIntegerFieldUpdater.newUpdater(HeapQueue::class.java, "_size\$volatile")
    }
}
