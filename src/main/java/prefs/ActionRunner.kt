package prefs

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation
import startup.UsageCounters
import storage.LocalStorage

/**
 * The start-up steps on the app's DataStore (StartupSteps 1, 7, 8 and 9 run them in its edit):
 * each reads one stored free-usage count into [UsageCounters] for the limit checks (a missing count
 * is 0). [kind] picks the count, in the order the steps run: 7 text-to-image, 8 image-to-image,
 * 6 face swap, 5 AI editor.
 */
class ActionRunner(
    arity: Int,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        when (kind) {
            5 -> UsageCounters.aiEditorCount = preferences[LocalStorage.AI_EDITOR_USAGE_KEY] ?: 0
            6 -> UsageCounters.galbeRioCount = preferences[LocalStorage.SWAP_FACE_USAGE_KEY] ?: 0
            7 -> UsageCounters.artGeneratorCount = preferences[LocalStorage.ART_GENERATOR_USAGE_KEY] ?: 0
            8 -> UsageCounters.imageMorphCount = preferences[LocalStorage.IMAGE_MORPH_USAGE_KEY] ?: 0
        }
    }
}
