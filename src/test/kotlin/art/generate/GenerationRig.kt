package art.generate

import A1.q0_2
import android.content.Context
import androidx.lifecycle.ViewModel
import app.network.BackendUrls
import app.remoteconfig.RemoteConfigValues
import app.startup.ScopeHolder
import app.startup.UsageQuota
import backend.BackendStandIn
import co.garrebex.base.FragmentProviders
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import download.NetworkFileDownloader
import io.objectbox.BoxStore
import java.io.Closeable
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import serialization.AppJson
import storage.LocalStorage
import styles.MlStyleProvider

/**
 * The app's singleton graph ([component]: the services as ServiceFactory builds them, whose hosts
 * BackendUrls points at a backend stand-in started here), with the remote-config values the
 * console would set, plus [config]. [close] it after each test.
 */
class GenerationRig(val context: Context, config: Map<String, Any> = emptyMap()) : Closeable {
    val json = AppJson.json
    val plainClient = OkHttpClient()
    val backend: BackendStandIn = BackendStandIn().start()

    // The graph builds each service on first use, so after the backend and config below are set.
    val component = SingletonComponent(q0_2(context))
    val localStorage get() = component.localStorageProvider.get() as LocalStorage
    val store get() = component.provider18.get() as BoxStore
    val downloader get() = component.networkFileDownloaderProvider.get() as NetworkFileDownloader

    init {
        System.setProperty(BackendUrls.PROPERTY, backend.url)
        // Values the console would set; the shipped defaults have none of these.
        RemoteConfigValues.getInstance().setDefaultsAsync(
            mapOf(
                "abandon_keywords" to """["dragonfire"]""",
                "ml_style_free" to """["Anime"]""",
                "max_art_generate_retry" to 10,
                "at_auth_api_key" to "test-api-key",
                "at_auth_re_to" to "test-refresh-token",
            ) + config,
        )
    }

    /** The app's generation service. */
    fun service() = component.artGenerateServiceProvider.get() as ArtGenerateService

    /** The ML style provider the generation service uses. */
    fun mlStyleProvider() = component.provider12.get() as MlStyleProvider

    /** A new view model of ViewModelFactory id [id], as the activity's factory builds it. */
    fun viewModel(id: Int): ViewModel =
        FragmentProviders(component, ServiceComponentImpl(component)).holders()[id].get() as ViewModel

    /** The bytes at [url], which must answer 200. */
    fun download(url: String): ByteArray =
        plainClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            response.body!!.bytes()
        }

    override fun close() {
        // Free uses of premium styles are also counted in memory, which outlives the test.
        synchronized(UsageQuota.usageCounts) { UsageQuota.usageCounts.clear() }
        // Work launched in the app-wide scope ends with the test.
        (component.storeRepositoryProvider.get() as ScopeHolder).scope.cancel()
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
        store.close()
    }
}
