package art.generate

import Bg.U_2
import Bg.V_2
import android.app.Application
import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth.ApiKeyInterceptor
import app.auth.AuthInterceptor
import app.auth.MLAuthInterceptor
import app.auth.TokenInterceptor
import app.auth.UserAgentInterceptor
import app.billing2.ContentVerificationService
import app.billing2.ImageVerifier
import app.bookmark.BookmarkStore
import app.bookmark.BookmarkType
import app.bookmark.openAppStore
import co.garrebex.base.data.bookmark.Bookmark
import app.media.ProxyChecker
import app.network.AuthApi
import app.network.BackendUrls
import app.network.InferApi
import app.network.MlArtApi
import app.network.NsfwApi
import app.network.WbApi
import app.remoteconfig.RemoteConfigValues
import backend.BackendStandIn
import backend.BackendStandIn.Endpoint
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Server
import download.FileWriter
import download.NetworkFileDownloader
import io.objectbox.BoxStore
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.test.runTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serialization.AppJson
import storage.LocalStorage
import styles.AtStyleMatcher
import styles.MlStyleProvider
import webhook.WebhookNotifier

/**
 * Generation through ArtGenerateService against the backend stand-in, with the APIs built as
 * ServiceFactory builds them (same interceptors and converters; placeholder hosts, which
 * BackendUrls points at the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtGenerateServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = AppJson.json
    private val jsonType = "application/json".toMediaType()
    private val plainClient = OkHttpClient()
    private lateinit var backend: BackendStandIn
    private lateinit var localStorage: LocalStorage
    private lateinit var store: BoxStore

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty(BackendUrls.PROPERTY, backend.url)
        localStorage = LocalStorage(context, json)
        store = openAppStore(folder.newFolder("objectbox"))
        // Values the console would set; the shipped defaults have none of these.
        RemoteConfigValues.getInstance().setDefaultsAsync(
            mapOf(
                "abandon_keywords" to """["dragonfire"]""",
                "ml_style_free" to """["Anime"]""",
                "max_art_generate_retry" to 10,
                "at_auth_api_key" to "test-api-key",
                "at_auth_re_to" to "test-refresh-token",
            ),
        )
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
        store.close()
    }

    @Test
    fun aTextPromptGivesAnImageOnTheMlServer() = runTest {
        val result = service().generate(ArtPromptDTO(prompt = "a lighthouse at dusk"), true, null)

        assertEquals(Server.ML, result.server)
        assertTrue(result.resultUrl, result.resultUrl.startsWith(backend.url))
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(result.resultUrl))))
        // the result is written to history
        val history = store.boxFor(Bookmark::class.java).get(result.bookmarkId!!)!!
        assertEquals(BookmarkType.HISTORY_ART, history.type)
        assertEquals(result.resultUrl, history.result)
    }

    @Test
    fun aWordFromTheProfanityListOrRemoteConfigIsBanned() = runTest {
        val service = service()
        for (prompt in listOf("a bastard on a horse", "a Dragonfire castle")) {
            try {
                service.generate(ArtPromptDTO(prompt = prompt), true, null)
                fail("generated: $prompt")
            } catch (e: GenerateException) {
                assertEquals(GenerateErrorType.BANNED_CONTENT, e.errorType)
            }
        }
        assertEquals(0, backend.callCount(Endpoint.GENERATE))
    }

    @Test
    fun aFailingMlServerFallsBackToTheAtServer() = runTest {
        backend.failAlways(Endpoint.GENERATE, 500)

        val result = service().generate(ArtPromptDTO(prompt = "a fox in the snow"), true, null)

        assertEquals(Server.AT, result.server)
        // The first try and the one with a free style both reached the ML server.
        assertEquals(2, backend.callCount(Endpoint.GENERATE))
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(result.resultUrl))))
    }

    @Test
    fun aRejectedAtTokenIsRefreshedOnceAndTheRequestRepeated() = runTest {
        backend.failAlways(Endpoint.GENERATE, 500)
        backend.requireIssuedToken = true
        // Unexpired, so generation starts with it, but not one the server issued.
        localStorage.saveToken(unexpiredToken())

        val result = service().generate(ArtPromptDTO(prompt = "a fox in the snow"), true, null)

        assertEquals(1, backend.callCount(Endpoint.TOKEN))
        assertEquals(2, backend.callCount(Endpoint.INFER))
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(result.resultUrl))))
    }

    private fun service(): ArtGenerateService {
        val downloader = NetworkFileDownloader(context, okHttpClient = plainClient, fileWriter = FileWriter(context))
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
            mlStylesProvider = MlStyleProvider(context, downloader, json, localStorage),
            webhookNotifier = WebhookNotifier(json, plainClient),
            json = json,
            bookmarkService = BookmarkStore(store),
            contentVerificationService = ContentVerificationService(ImageVerifier(context, nsfwApi)),
        )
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

    private fun retrofit(client: OkHttpClient, baseUrl: String, vararg types: okhttp3.MediaType): V_2 {
        val builder = U_2()
        builder.a = client
        types.forEach { builder.c.add(com.bumptech.glide.c_2.c(json, it)) }
        builder.a(baseUrl)
        return builder.b()
    }

    private fun unexpiredToken(): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        fun part(text: String) = Base64.encodeToString(text.toByteArray(), flags)
        val exp = System.currentTimeMillis() / 1000 + 3600
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"sub":"someone","exp":$exp}""") + "." + part("sig")
    }

    private fun download(url: String): ByteArray =
        plainClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            response.body!!.bytes()
        }
}
