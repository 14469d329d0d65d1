/*
 * Suspends for the first value of the context's data store flow, mapped through FlowMapper with
 * argument 8.
 */
package app.auth

import flows.FlowLauncher
import mapping.FlowMapper
import storage.DataStoreAccess

suspend fun AuthInterceptor.fetchAuthConfig(): Any? {
    return FlowLauncher.first(FlowMapper(DataStoreAccess.dataStore(holder.context).data, 8))
}
