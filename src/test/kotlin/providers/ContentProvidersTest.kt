package providers

import android.app.Application
import android.app.LocaleManager
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.galberio.GalbeRioStyleProvider
import app.startup.LocaleUpdater
import backend.BackendStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import download.FileWriter
import download.NetworkFileDownloader
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promptbuilder.PromptBuilderContent
import promptbuilder.PromptBuilderProvider
import serialization.AppJson
import storage.LocalStorage
import storage.dataStore
import storage.languageCodeKey
import styles.MlStyleProvider
import surprise.PromptHistoryRepository
import templates.DiscoveryDataLoader

/** The content singletons, on the bundled assets and on files the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentProvidersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = AppJson.json
    private val downloader = NetworkFileDownloader(context, OkHttpClient(), FileWriter(context))
    /**
     * Started as a field, so each test instance gets a fresh server on a new port; restore stops
     * it.
     */
    private val backend = BackendStandIn().start()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun noRemoteValues() {
        // With no URL under any key, a test that sets none reads the bundled assets.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @After
    fun restore() = runBlocking {
        backend.stop()
        // The DataStore stays in memory for the next test classes of this sandbox.
        context.dataStore.edit { it.clear() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // LocaleUpdater changes the process default locale, so the starting one is put back for
        // later tests.
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun theBundledPromptBuilderPhrasesLoadByGroup() {
        val content = PromptBuilderProvider(context, json).content()

        assertEquals(PromptBuilderContent.entries.toSet(), content.keys)
        assertTrue("a red fox" in content.getValue(PromptBuilderContent.ONE))
    }

    @Test
    fun withoutAnOnlineListTheBundledFaceSwapStylesServe() = runBlocking {
        val provider = GalbeRioStyleProvider(context, json, downloader)

        val styles = provider.loadStyles()

        assertEquals(listOf("Astronaut", "Knight", "Superhero", "Wedding"), styles.map { it.name })
        // isLoaded stays false when the bundled list served; the next test shows it turn true for
        // an online list.
        assertFalse(provider.isLoaded)
    }

    @Test
    fun anOnlineFaceSwapListReplacesTheBundledOne() = runBlocking {
        val url = backend.putFile("face_swap_online.json", """[{"id": 9, "name": "Pilot"}]""".toByteArray(), "application/json")
        // The provider finds the list's URL under face_swap_data; a default value is enough for it
        // to read.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("face_swap_data" to url))
        val provider = GalbeRioStyleProvider(context, json, downloader)

        val styles = provider.loadStyles()

        assertEquals(listOf("Pilot"), styles.map { it.name })
        assertTrue(provider.isLoaded)
    }

    @Test
    fun anOnlineMlStyleListReplacesTheBundledOne() = runBlocking {
        val url = backend.putFile("ml_styles_online.json", """[{"id": 7, "name": "Ink"}]""".toByteArray(), "application/json")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("new_styles_data" to url))

        val styles = MlStyleProvider(context, downloader, json, LocalStorage(context, json)).loadMlStyles()

        assertEquals(listOf("Ink"), styles.map { it.name })
    }

    @Test
    fun templatesTheOrderLeavesOutComeFirstThenTheListedOnesInItsOrder() = runBlocking {
        val list = """[{"id": 1}, {"id": 2}, {"id": 3}, {"id": 4, "isVisible": false}]"""
        val url = backend.putFile("templates_online.json", list.toByteArray(), "application/json")
        // Traced: template 4 is dropped because isVisible is false; the order [3, 1] leaves out 2,
        // which comes first, then 3 and 1 as listed, giving [2, 3, 1].
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("prompt_templates_data" to url, "template_order" to "[3, 1]"),
        )

        val templates = DiscoveryDataLoader(context, json, downloader).loadPromptTemplates()

        assertEquals(listOf(2, 3, 1), templates.map { it.id })
    }

    @Test
    fun aNewerPromptsVersionIsDownloadedAndAnEqualOneReadFromTheStoredCopy() = runBlocking {
        val storage = LocalStorage(context, json)
        val url = backend.putFile("surprise_me_prompts.json", """["a fox at dawn","a ship in a bottle"]""".toByteArray(), "application/json")
        // Version 2 is above anything the cleared DataStore holds, so the first fetch downloads
        // the list and stores it with its version.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("surprise_me_version" to 2))

        // The prompts' URL is fixed in the app; this client sends it to the stand-in's file.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(url).build()) }
            .build()
        val downloader = NetworkFileDownloader(context, client, FileWriter(context))

        PromptHistoryRepository(context, downloader, json, storage).fetch()
        // The served file changes, but the version doesn't: the stored copy is read.
        backend.putFile("surprise_me_prompts.json", """["changed"]""".toByteArray(), "application/json")
        val repository = PromptHistoryRepository(context, downloader, json, storage)
        repository.fetch()

        assertEquals(listOf("a fox at dawn", "a ship in a bottle"), repository.prompts)
        assertEquals(2, storage.get(LocalStorage.SURPRISE_ME_VERSION_KEY))
        // A single FILE call shows the second fetch read the stored copy, not the changed file.
        assertEquals(1, backend.callCount(BackendStandIn.Endpoint.FILE))
    }

    @Test
    fun aPickedLanguageIsStoredAndApplied() = runBlocking {
        val storage = LocalStorage(context, json)

        LocaleUpdater(storage).setLanguage("fr")

        assertEquals("fr", storage.get(languageCodeKey))
        // The language is applied in three places: the default Locale, the LocaleManager's
        // application locales and the context's resource configuration.
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", context.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        assertEquals("fr", context.resources.configuration.locales[0].language)
    }
}
