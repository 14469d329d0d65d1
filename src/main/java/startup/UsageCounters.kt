package startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import storage.LocalStorage

/**
 * How often a free user has generated with each tool, kept in memory for the limit checks and
 * persisted in the app's DataStore. The start-up steps read the stored counts in
 * ([prefs.ActionRunner]); writes go through the latest [LocalStorage] ([LocalStorage.current]).
 */
object UsageCounters {
    /** Where callers launch the saves, off the caller's own scope so a closed screen still saves. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile var artGeneratorCount = 0
    @Volatile var imageMorphCount = 0

    /** Face swaps; the caller raises it before [saveSwapFaceUsage]. */
    @Volatile var galbeRioCount = 0

    /** AI editor runs; the caller raises it before [saveAiEditorUsage]. */
    @Volatile var aiEditorCount = 0

    // Text-to-image and image-to-image callers do not raise a count first, so these two add one
    // to the stored count themselves and keep memory in step with it.
    suspend fun saveArtGeneratorUsage() {
        artGeneratorCount = LocalStorage.requireCurrent().addToCount(LocalStorage.ART_GENERATOR_USAGE_KEY)
    }

    suspend fun saveImageMorphUsage() {
        imageMorphCount = LocalStorage.requireCurrent().addToCount(LocalStorage.IMAGE_MORPH_USAGE_KEY)
    }

    /** Stores [galbeRioCount] as it is. */
    suspend fun saveSwapFaceUsage() {
        LocalStorage.requireCurrent().put(LocalStorage.SWAP_FACE_USAGE_KEY, galbeRioCount)
    }

    /** Stores [aiEditorCount] as it is. */
    suspend fun saveAiEditorUsage() {
        LocalStorage.requireCurrent().put(LocalStorage.AI_EDITOR_USAGE_KEY, aiEditorCount)
    }
}
