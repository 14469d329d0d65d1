/*
 * Runs acquire and release under a single lock object, so concurrent callers never interleave
 * changes to size and items.
 */
package app.pool

/**
 * Synchronized (thread-safe) implementation of [InstancePool].
 */
class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {
    val lock: Any = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) { return super.release(instance) }
    }

    override fun acquire(): Any? {
        synchronized(lock) { return super.acquire() }
    }
}
