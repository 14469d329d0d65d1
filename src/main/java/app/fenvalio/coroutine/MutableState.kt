@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.readData
import kotlin.coroutines.Continuation

/**
 * DataStore's store under the shrunk name its lambdas use; the steps below are its private ones
 * (reachable here only through its internal storage connection), called with an explicit
 * continuation as the compiled lambdas call them.
 */
internal typealias MutableState = DataStoreImpl<Any?>

/** DataStore's read failure that its corruption step catches. */
typealias ReadException = CorruptionException

/** DataStoreImpl's readDataFromFileOrDefault: the data read from its storage. */
internal fun MutableState.readData(continuation: Continuation<Any?>): Any? {
    val read: suspend () -> Any? = { storageConnection.readData() }
    return (read as (Continuation<Any?>) -> Any?)(continuation)
}

/** DataStoreImpl's coordinator: the storage's version counter, shared between processes. */
internal fun MutableState.versionCounter(): InterProcessCoordinator = storageConnection.coordinator

/** InterProcessCoordinator.getVersion: the version of the stored data. */
internal fun InterProcessCoordinator.currentVersion(continuation: Continuation<Any?>): Any? {
    val version: suspend () -> Int = { getVersion() }
    return (version as (Continuation<Any?>) -> Any?)(continuation)
}

/** DataStoreImpl's writeData: writes [data] and answers the new version. */
internal fun MutableState.update(data: Any?, updateCache: Boolean, continuation: Continuation<Any?>): Any? {
    val write: suspend () -> Int = { writeData(data, updateCache) }
    return (write as (Continuation<Any?>) -> Any?)(continuation)
}
