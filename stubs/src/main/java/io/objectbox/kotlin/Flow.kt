// Stands in for ObjectBox's native-backed store: its Kotlin extensions (io.objectbox:objectbox-kotlin),
// working on the pure-JVM store.
package io.objectbox.kotlin

import io.objectbox.query.Query
import io.objectbox.reactive.SubscriptionBuilder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The observed data as a flow; collecting starts the observation and cancelling ends it. */
fun <T> SubscriptionBuilder<T>.toFlow(): Flow<T> = callbackFlow {
    val subscription = observer { trySendBlocking(it) }
    awaitClose { subscription.cancel() }
}

/** The query's results, emitted at once and again after each change of its box. */
fun <T> Query<T>.flow(): Flow<List<T>> = subscribe().toFlow()
