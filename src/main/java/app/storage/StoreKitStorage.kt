package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.camera.CrashReporter
import app.art.ui.ActionLambda
import app.datastore.preferencesDataStoreDelegate
import analytics.Logger
import java.io.IOException

class StoreKitStorage(private val context: Context) {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStoreDelegate()

    /** Applies [caseId] to the stored preferences; failures are logged and yield [Unit]. */
    suspend fun updateStore(caseId: ActionLambda): Any {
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
}
