// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): an active observation.
package io.objectbox.reactive

/** Ends an observation started with [SubscriptionBuilder.observer]. */
interface DataSubscription {
    fun cancel()

    fun isCanceled(): Boolean
}
