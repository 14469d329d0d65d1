/*
 * Checks the values the app reads from remote config once RemoteConfigValues.init has loaded the
 * shipped defaults. A JSON map and a JSON list of art types come back whole through two different
 * readers, and a key with no shipped default reads as an empty string.
 */
package app.remoteconfig

import androidx.test.core.app.ApplicationProvider
import co.garrebex.base.data.ArtType
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serialization.AppJson

/** Remote config values as the app reads them, with the shipped defaults loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigValuesTest {

    /**
     * Runs before each test, so every read below sees the shipped defaults.
     */
    @Before
    fun loadDefaults() {
        RemoteConfigValues.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun aKeyWithACodeFallbackIsServedFromTheShippedDefaults() {
        // Read as ArtRepository and HomeSection read them.
        val body: Map<String, String> = RemoteConfigValues.gson.fromJson(
            RemoteConfigValues.remoteConfig().getString("at_request_body"),
            StringMapTypeToken().type,
        )
        // Every value in the expected map is a string, the numbers and the boolean included, and
        // prompt and style are empty.
        assertEquals(
            mapOf(
                "steps" to "50", "images_num" to "1", "output_format" to "url", "prompt" to "",
                "cfg_scale" to "7", "style" to "", "image_upscale" to "true",
            ),
            body,
        )
        // This reads through RemoteConfigManager's instance rather than RemoteConfigValues, and
        // decodes with the app's Json. The list must keep the order the defaults give it.
        val menu = AppJson.json.decodeFromString(
            ListSerializer(ArtType.serializer()),
            config.RemoteConfigManager.getInstance().getString("home_menu_items"),
        )
        assertEquals(listOf(ArtType.AI_EDITOR, ArtType.TXT_IMG, ArtType.IMG_IMG, ArtType.FACE_SWAP), menu)
    }

    @Test
    fun aKeyWithoutADefaultReadsAsEmpty() {
        assertEquals("", RemoteConfigValues.remoteConfig().getString("fixed_prompt_addon"))
    }
}
