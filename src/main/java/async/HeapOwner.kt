package async

/** The heap an entry is tied to while it sits in it: heap.HeapQueue, under the name its entries take. */
typealias HeapOwner = heap.HeapQueue
