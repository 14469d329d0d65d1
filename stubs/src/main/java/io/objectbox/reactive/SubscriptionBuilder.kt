// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): starts an observation.
package io.objectbox.reactive

import io.objectbox.BoxStore

/**
 * Observes [entityClass] in [store]: [observer] gets [load]'s data at once, on the calling thread,
 * and again on the writing thread after each committed write that changed the entity.
 */
class SubscriptionBuilder<T> internal constructor(
    private val store: BoxStore,
    private val entityClass: Class<*>,
    private val load: () -> T,
) {
    fun observer(observer: DataObserver<T>): DataSubscription {
        val stop = store.observe(entityClass) { observer.onData(load()) }
        observer.onData(load())
        return object : DataSubscription {
            @Volatile
            private var canceled = false

            override fun cancel() {
                canceled = true
                stop()
            }

            override fun isCanceled(): Boolean = canceled
        }
    }
}
