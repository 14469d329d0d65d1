package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.camera.CrashReporter
import androidx.datastore.preferences.core.MutablePreferences
import app.datastore.preferencesDataStoreDelegate
import analytics.Logger
import java.io.IOException
import androidx.datastore.preferences.core.stringSetPreferencesKey
import co.garrebex.mlstorekit.StoreProductType
import kotlinx.coroutines.flow.first

/** The store kit's own DataStore: the purchases the store last reported, by product type. */
class StoreKitStorage(private val context: Context) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStoreDelegate()

    /** Applies [caseId] to the stored preferences; failures are logged and yield [Unit]. */
    suspend fun updateStore(caseId: suspend (MutablePreferences) -> Unit): Any {
        // On success this returns the result of edit; any failure is logged and becomes Unit, so
        // no Exception reaches the caller.
        return try {
            context.dataStore.edit { stores ->
                caseId(stores)
            }
        } catch (e: IOException) {
            Logger.tag("MLStoreKitStorage")
            CrashReporter.logError()
            Unit
        } catch (e: Exception) {
            Logger.tag("MLStoreKitStorage")
            CrashReporter.logError()
            Unit
        }
    }

    /**
     * Replaces the saved purchases of [productType] with [purchases] (each a
     * `{"jsonData", "signature"}` JSON string), so a purchase that ended leaves the store.
     */
    suspend fun update(productType: StoreProductType, purchases: Set<String>): Any =
        updateStore { stores -> stores[purchasesKey(productType)] = purchases }

    /** The purchases last saved for [productType]; none when nothing was saved or the file can't be read. */
    suspend fun purchases(productType: StoreProductType): Set<String> =
        try {
            context.dataStore.data.first()[purchasesKey(productType)].orEmpty()
        } catch (e: IOException) {
            Logger.tag("MLStoreKitStorage")
            CrashReporter.logError()
            emptySet()
        }

    private fun purchasesKey(productType: StoreProductType): Preferences.Key<Set<String>> =
        stringSetPreferencesKey("purchases_${productType.type}")
}
