package art.generate

import Bg.U_2
import Bg.V_2
import android.content.Context
import app.auth.ApiKeyInterceptor
import app.auth.AuthInterceptor
import app.auth.MLAuthInterceptor
import app.auth.TokenInterceptor
import app.auth.UserAgentInterceptor
import app.billing2.ContentVerificationService
import app.billing2.ImageVerifier
import app.bookmark.BookmarkStore
import app.bookmark.openAppStore
import app.media.ProxyChecker
import app.network.AuthApi
import app.network.BackendUrls
import app.network.InferApi
import app.network.MlArtApi
import app.network.NsfwApi
import app.network.WbApi
import app.remoteconfig.RemoteConfigValues
import app.startup.UsageQuota
import backend.BackendStandIn
import download.FileWriter
import download.NetworkFileDownloader
import io.objectbox.BoxStore
import java.io.Closeable
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import serialization.AppJson
import storage.LocalStorage
import styles.AtStyleMatcher
import styles.MlStyleProvider
import webhook.WebhookNotifier

/**
 * The generation services built as ServiceFactory builds them (same interceptors and converters;
 * placeholder hosts, which BackendUrls points at a backend stand-in started here), with the app's
 * store under [storeDir] and the remote-config values the console would set, plus [config].
 * [close] it after each test.
 */
class GenerationRig(val context: Context, storeDir: File, config: Map<String, Any> = emptyMap()) : Closeable {
    val json = AppJson.json
    val plainClient = OkHttpClient()
    val backend: BackendStandIn = BackendStandIn().start()
    val localStorage: LocalStorage
    val store: BoxStore
    val downloader = NetworkFileDownloader(context, okHttpClient = plainClient, fileWriter = FileWriter(context))
    private val jsonType = "application/json".toMediaType()

    init {
        System.setProperty(BackendUrls.PROPERTY, backend.url)
        localStorage = LocalStorage(context, json)
        store = openAppStore(storeDir)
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

    /** A new generation service with its own ML style provider. */
    fun service(mlStylesProvider: MlStyleProvider = mlStyleProvider()): ArtGenerateService {
        val nsfwApi = nsfwApi()
        return ArtGenerateService(
            context,
            localStorage = localStorage,
            authenticationApi = authApi(),
            wbApi = wbRetrofit().b(WbApi::class.java),
            atArtApi = atRetrofit().b(InferApi::class.java),
            mlArtApi = mlRetrofit().b(MlArtApi::class.java),
            atStyleMatcher = AtStyleMatcher(context, json),
            proxyChecker = ProxyChecker(context),
            mlStylesProvider = mlStylesProvider,
            webhookNotifier = WebhookNotifier(json, plainClient),
            json = json,
            bookmarkService = BookmarkStore(store),
            contentVerificationService = ContentVerificationService(ImageVerifier(context, nsfwApi)),
        )
    }

    fun mlStyleProvider() = MlStyleProvider(context, downloader, json, localStorage)

    /** The bytes at [url], which must answer 200. */
    fun download(url: String): ByteArray =
        plainClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            response.body!!.bytes()
        }

    override fun close() {
        // Free uses of premium styles are also counted in memory, which outlives the test.
        synchronized(UsageQuota.usageCounts) { UsageQuota.usageCounts.clear() }
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
        store.close()
    }

    // ServiceFactory branch 3
    private fun authApi(): AuthApi {
        val client = client(10, 10, 30).addInterceptor(UserAgentInterceptor()).build()
        return retrofit(client, "https://securetoken.googleapis.com/v1/token/", jsonType).b(AuthApi::class.java)
    }

    // Branch 5
    private fun wbRetrofit(): V_2 {
        val client = client(10, 10, 30)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(AuthInterceptor(localStorage))
            .build()
        return retrofit(client, "https://wb.example:443/api/", jsonType)
    }

    // Branch 7
    private fun atRetrofit(): V_2 {
        val client = client(30, 30, 30).addInterceptor(TokenInterceptor(localStorage)).build()
        return retrofit(
            client,
            "https://at.example/v2/models/ai_generated_art/versions/2/",
            jsonType,
            "multipart/form-data".toMediaType(),
        )
    }

    // Branch 9
    private fun mlRetrofit(): V_2 {
        val client = client(10, 10, 30)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(MLAuthInterceptor())
            .addInterceptor(ApiKeyInterceptor())
            .build()
        return retrofit(client, "https://api.art-service.example/", jsonType)
    }

    // Branch 21
    private fun nsfwApi(): NsfwApi {
        val client = client(10, 30, 60).addInterceptor(MLAuthInterceptor()).build()
        return retrofit(client, "https://art-service.example/", jsonType).b(NsfwApi::class.java)
    }

    private fun client(connect: Long, read: Long, write: Long): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(connect, TimeUnit.SECONDS)
            .readTimeout(read, TimeUnit.SECONDS)
            .writeTimeout(write, TimeUnit.SECONDS)

    private fun retrofit(client: OkHttpClient, baseUrl: String, vararg types: MediaType): V_2 {
        val builder = U_2()
        builder.a = client
        types.forEach { builder.c.add(com.bumptech.glide.c_2.c(json, it)) }
        builder.a(baseUrl)
        return builder.b()
    }
}
