package prefsedit

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** DataStore's `edit` in the form compiled code calls it, with the caller's continuation. */
object PreferenceEditor {
    /** `store.edit(transform)`: the new preferences, or the suspension marker. */
    fun edit(
        store: DataStore<Preferences>,
        transform: suspend (MutablePreferences) -> Unit,
        continuation: Continuation<Any?>,
    ): Any? = suspend { store.edit(transform) }.startCoroutineUninterceptedOrReturn(continuation)
}
