/*
 * Checks that values written through one LocalStorage are read back by a second instance over the
 * same DataStore after the in-memory counters are reset. It also checks that keys never stored
 * read as their defaults. Reads go through FlowMapper with a numeric selector, resolved by
 * FlowLauncher.first.
 */
package storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.startup.UsageQuota
import flows.FlowLauncher
import flows.FlowMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.ActionRunner
import qc.a_2
import serialization.AppJson
import startup.UsageCounters

/** The app's DataStore through LocalStorage, FlowMapper and the usage counters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalStorageTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun savedValuesAndUsageCountsOutliveTheStorageThatWroteThem() = runBlocking {
        val writer = LocalStorage(context, AppJson.json)
        // The DataStore outlives this test within the sandbox, so the count may already be above
        // zero; the check adds 2 to whatever was there.
        val artUsesBefore = writer.get(LocalStorage.ART_GENERATOR_USAGE_KEY) ?: 0
        writer.saveToken("token-1")
        UsageCounters.saveArtGeneratorUsage()
        UsageCounters.saveArtGeneratorUsage()
        // Slot 5 set to 2 in memory is written by saveUsageCounts, then read back by the new
        // instance's styleUsageCounts as the map {5: 2}.
        UsageQuota.usageCounts[5] = 2
        UsageQuota.saveUsageCounts()

        // A new instance over the same DataStore, and in-memory counts wiped as after a restart
        val reader = LocalStorage(context, AppJson.json)
        UsageCounters.artGeneratorCount = 0
        // The start-up step that reads the text-to-image count (StartupSteps 1)
        a_2.l(DataStoreAccess.getDataStore(reader.context), ActionRunner(2, null, 7))

        assertEquals("token-1", FlowLauncher.first(FlowMapper(reader.dataStore.data, 7)))
        assertEquals(artUsesBefore + 2, UsageCounters.artGeneratorCount)
        assertEquals(mapOf(5 to 2), reader.styleUsageCounts())
    }

    @Test
    fun valuesNeverStoredReadAsTheirDefaults() = runBlocking {
        val data = LocalStorage(context, AppJson.json).dataStore.data

        // Each number selects one stored value: 14 reads as true, 18 as 0 and 8 as null when
        // nothing was written.
        assertEquals(true, FlowLauncher.first(FlowMapper(data, 14)))
        assertEquals(0, FlowLauncher.first(FlowMapper(data, 18)))
        assertNull(FlowLauncher.first(FlowMapper(data, 8)))
    }
}
