/*
 * Builds SingletonComponent from the application context and checks its numbered provider fields,
 * which are read by reflection. Each id must yield an instance of the expected class, the same
 * instance on every get, and the generation service must hold the component's own API objects. A
 * second test saves a bookmark, closes the ObjectBox store, and reads the bookmark back through a
 * second component. Every component built is recorded so that @After can close its store.
 */
package co.garrebex.base

import A1.q0_2
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import app.billing2.ContentVerificationService
import app.billing2.ImageVerifier
import app.bookmark.BookmarkStore
import app.bookmark.BookmarkType
import app.galberio.BoxStoreHolder
import app.galberio.BoxStoreWrapper
import app.galberio.GalbeRioStyleProvider
import app.media.ProxyChecker
import app.network.AuthApi
import app.network.InferApi
import app.network.MlArtApi
import app.network.NsfwApi
import app.network.WbApi
import app.startup.AppInitializer
import app.startup.LocaleUpdater
import app.startup.ScopeHolder
import app.startup.StorekitManager
import art.generate.ArtGenerateService
import Bg.V_2
import co.garrebex.base.data.bookmark.Bookmark
import download.AppFileStore
import download.FileWriter
import download.NetworkFileDownloader
import facedetection.TFObjectDetector
import io.objectbox.BoxStore
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import newfeeds.MenuRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promptbuilder.PromptBuilderProvider
import storage.LocalStorage
import styles.ArtStyleProvider
import styles.AtStyleMatcher
import styles.MlStyleProvider
import surprise.PromptHistoryRepository
import templates.DiscoveryDataLoader
import webhook.WebhookNotifier

/** The singleton component built from the application context, with ServiceFactory behind it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingletonComponentTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val components = ArrayList<SingletonComponent>()

    @After
    fun closeStores() {
        // Provider 18 is the BoxStore in the products list below.
        components.forEach { (it.provider18.get() as BoxStore).close() }
    }

    private fun component(): SingletonComponent = SingletonComponent(q0_2(context)).also { components += it }

    /**
     * Reads the public field named provider followed by the id, so id 3 reads provider3. getField
     * throws NoSuchFieldException for an id with no such field.
     */
    private fun SingletonComponent.provider(id: Int): Sd.c_2 =
        SingletonComponent::class.java.getField("provider$id").get(this) as Sd.c_2

    @Test
    fun everySingletonIsBuiltByServiceFactoryOnceAndThenReused() {
        // Indexed by provider id, from 0 to 36; V_2 is expected at ids 5, 7 and 9.
        val products = listOf(
            ArtGenerateService::class, LocalStorage::class, Json::class, AuthApi::class, WbApi::class,
            V_2::class, InferApi::class, V_2::class, MlArtApi::class, V_2::class,
            AtStyleMatcher::class, ProxyChecker::class, MlStyleProvider::class, NetworkFileDownloader::class,
            OkHttpClient::class, FileWriter::class, WebhookNotifier::class, BookmarkStore::class,
            BoxStore::class, ContentVerificationService::class, ImageVerifier::class, NsfwApi::class,
            AppFileStore::class, StorekitManager::class, BillingManager::class, ScopeHolder::class,
            DiscoveryDataLoader::class, BoxStoreWrapper::class, TFObjectDetector::class,
            GalbeRioStyleProvider::class, BoxStoreHolder::class, MenuRepository::class, LocaleUpdater::class,
            PromptBuilderProvider::class, ArtStyleProvider::class, PromptHistoryRepository::class,
            AppInitializer::class,
        )
        val component = component()

        products.forEachIndexed { id, product ->
            val provider = component.provider(id)
            val first = provider.get()
            assertTrue("id $id: ${first.javaClass}", product.isInstance(first))
            // A second get must return the very same instance as the first, not merely an equal
            // one.
            assertSame("id $id", first, provider.get())
        }
        // The generation service was given the component's own APIs, not copies.
        val service = component.provider(0).get() as ArtGenerateService
        // Ids 8 and 4 are the MlArtApi and WbApi in the products list.
        assertSame(component.provider(8).get(), service.mlApi)
        assertSame(component.provider(4).get(), service.wbApi)
    }

    @Test
    fun theObjectBoxStoreOpensUnderFilesDirObjectboxAndKeepsWhatIsSaved() {
        val first = component()
        val bookmarks = first.provider(17).get() as BookmarkStore
        val saved = Bookmark(name = "fox", type = BookmarkType.ART, promptDTO = "{}", result = "content://fox")
        // ObjectBox's put assigns saved its id, so the bookmark read back later can equal it.
        bookmarks.store.boxFor(Bookmark::class.java).put(saved)
        (first.provider(18).get() as BoxStore).close()

        // Checked after the store is closed: at least one file exists under filesDir/objectbox.
        assertTrue(File(context.filesDir, "objectbox").walk().any { it.isFile })
        // A new component builds a new BoxStore over the same directory. ObjectBox will not open a
        // second store on one directory in a process, so the first store had to be closed above.
        val second = component()
        val reopened = second.provider(17).get() as BookmarkStore
        // The first emission of observeBookmarks, given an empty list and null, holds just the
        // saved bookmark.
        assertEquals(listOf(saved), runBlocking { reopened.observeBookmarks(emptyList(), null).first() })
    }
}
