package async

/**
 * An entry of heap.HeapQueue: ordered against other entries, it knows the slot it sits in and the
 * heap that holds it (null once removed).
 */
interface HeapEntry : Comparable<HeapEntry> {
    var index: Int

    fun setHeap(heap: HeapOwner?)
}
