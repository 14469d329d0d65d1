package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

/** File name of the store kit's own Preferences DataStore (`files/datastore/ml_storekit.preferences_pb`). */
const val STOREKIT_DATASTORE_NAME = "ml_storekit"

// One delegate for the process: DataStore allows one active instance per file, however many
// StoreKitStorage objects there are.
private val storeKitDataStore = preferencesDataStore(name = STOREKIT_DATASTORE_NAME)

/** The delegate of the store kit's DataStore (`private val Context.dataStore by preferencesDataStoreDelegate()`). */
fun preferencesDataStoreDelegate(): ReadOnlyProperty<Context, DataStore<Preferences>> = storeKitDataStore
