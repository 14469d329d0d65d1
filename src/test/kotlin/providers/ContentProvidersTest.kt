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
import surprise.PromptHistoryRepository

/** The content singletons, on the bundled assets and on files the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentProvidersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = AppJson.json
    private val downloader = NetworkFileDownloader(context, OkHttpClient(), FileWriter(context))
    private val backend = BackendStandIn().start()
    private val defaultLocale = Locale.getDefault()

    @Before
    fun noRemoteValues() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @After
    fun restore() = runBlocking {
        backend.stop()
        // The DataStore stays in memory for the next test classes of this sandbox.
        context.dataStore.edit { it.clear() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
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
        assertFalse(provider.isLoaded)
    }

    @Test
    fun aNewerPromptsVersionIsDownloadedAndAnEqualOneReadFromTheStoredCopy() = runBlocking {
        val storage = LocalStorage(context, json)
        val url = backend.putFile("surprise_me_prompts.json", """["a fox at dawn","a ship in a bottle"]""".toByteArray(), "application/json")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("surprise_me_version" to 2))

        PromptHistoryRepository(context, downloader, json, storage, url).fetch()
        // The served file changes, but the version doesn't: the stored copy is read.
        backend.putFile("surprise_me_prompts.json", """["changed"]""".toByteArray(), "application/json")
        val repository = PromptHistoryRepository(context, downloader, json, storage, url)
        repository.fetch()

        assertEquals(listOf("a fox at dawn", "a ship in a bottle"), repository.prompts)
        assertEquals(2, storage.get(LocalStorage.SURPRISE_ME_VERSION_KEY))
        assertEquals(1, backend.callCount(BackendStandIn.Endpoint.FILE))
    }

    @Test
    fun aPickedLanguageIsStoredAndApplied() = runBlocking {
        val storage = LocalStorage(context, json)

        LocaleUpdater(storage).setLanguage("fr")

        assertEquals("fr", storage.get(languageCodeKey))
        assertEquals("fr", Locale.getDefault().language)
        assertEquals("fr", context.getSystemService(LocaleManager::class.java)!!.applicationLocales.toLanguageTags())
        assertEquals("fr", context.resources.configuration.locales[0].language)
    }
}
