package co.garrebex.base.ui.features

import Bg.U_2
import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.auth.ApiKeyInterceptor
import app.auth.AuthInterceptor
import app.auth.MLAuthInterceptor
import app.auth.TokenInterceptor
import app.auth.UserAgentInterceptor
import app.billing2.ContentVerificationService
import app.billing2.ImageVerifier
import app.bookmark.BookmarkStore
import app.bookmark.openAppStore
import app.galberio.BoxStoreWrapper
import app.media.ProxyChecker
import app.network.AuthApi
import app.network.BackendUrls
import app.network.InferApi
import app.network.MlArtApi
import app.network.NsfwApi
import app.network.WbApi
import app.remoteconfig.RemoteConfigValues
import art.generate.ArtGenerateService
import backend.BackendStandIn
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.face_swap.builder.Load
import co.garrebex.base.ui.features.face_swap.builder.SubmitAction
import co.garrebex.base.ui.features.face_swap.builder.UpdateMapping
import co.garrebex.base.ui.features.home.saved.RemoveBookmark
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.download.SaveBitmapAsPng
import download.FileWriter
import download.NetworkFileDownloader
import facedetection.FaceWithRect
import facedetection.TFObjectDetector
import files.FileSaver
import io.objectbox.BoxStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import saving.ArtStyleValue
import serialization.AppJson
import storage.LocalStorage
import styles.AtStyleMatcher
import styles.MlStyleProvider
import webhook.WebhookNotifier

/**
 * The face-swap, download and saved view models, built with the app's own services; the backends
 * are the backend stand-in. Native graphics, so bitmaps are really drawn and encoded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSwapAndResultViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val client = OkHttpClient()
    private val fileWriter = FileWriter(context)
    private val downloader = NetworkFileDownloader(context, client, fileWriter)
    private lateinit var backend: BackendStandIn
    private lateinit var store: BoxStore

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty(BackendUrls.PROPERTY, backend.url)
        store = openAppStore(folder.newFolder("objectbox"))
        RemoteConfigValues.getInstance().setDefaultsAsync(mapOf("max_art_generate_retry" to 10))
    }

    @After
    fun tearDown() {
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
        store.close()
    }

    @Test
    fun aFaceSwapBuiltInTheBuilderGivesAResultImage() = runTest {
        val templateUrl = backend.putFile("template.png", awtPng(640, 480, java.awt.Color.BLUE), "image/png")
        val userFace = File(folder.root, "face.png").apply { writeBytes(awtPng(200, 240, java.awt.Color.ORANGE)) }
        val builder = GalbeRioBuilderViewModel(BoxStoreWrapper(store), fileWriter, downloader, TFObjectDetector(context, downloader))

        builder.handleAction(Load(templateUrl))
        awaitMain { builder.state.value.promptDto.faceCount != null }
        // The TensorFlow Lite stand-in detects no faces, so the template's one face is put in
        // place of the detection.
        val templateFace = FaceWithRect(7L, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), Rect(0, 0, 64, 64))
        builder.setState(builder.state.value.let { it.copy(promptDto = it.promptDto.copy(faceCount = 1), facesMapping = listOf(FaceMapping(templateFace, null))) })
        builder.handleAction(UpdateMapping(7L, userFace.absolutePath))
        var submitted: ArtPromptDTO? = null
        builder.handleAction(SubmitAction { submitted = it })
        awaitMain { submitted != null }

        val prompt = submitted!!
        assertEquals(ArtType.FACE_SWAP, prompt.artType)
        assertEquals(templateUrl, prompt.targetGalbeRioImageUrl)
        assertEquals(listOf(userFace.absolutePath), prompt.userFacesWithIndex)
        val result = service().generate(prompt, true, null)
        assertTrue(result.resultUrl, result.resultUrl.startsWith(backend.url))
        assertNotNull(ImageIO.read(URL(result.resultUrl)))
    }

    @Test
    fun aFreeUsersSavedResultIsWatermarked() {
        val result = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val written = ByteArrayOutputStream()
        // The shadow resolver gives a test's first insert id 1; the saved image is written there.
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        var message: String? = null

        DownloadViewModel(FileSaver(context), downloader)
            .handleSaveEvent(SaveBitmapAsPng(result, "result-1", false, saveType = ArtStyleValue.HD, onDone = { message = it }))
        awaitMain { message != null }

        assertEquals("", message)
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(400, saved.width)
        // The watermark sits in the bottom-right corner: some of its pixels are no longer black.
        val corner = IntArray(100 * 40).also { saved.getPixels(it, 0, 100, 250, 310, 100, 40) }
        assertTrue(corner.any { it != Color.BLACK })
        assertEquals(Color.BLACK, saved.getPixel(10, 10))
    }

    @Test
    fun savedListsTheHistoryWrittenByGenerationAndDeletesFromIt() = runTest {
        val first = service().generate(ArtPromptDTO(prompt = "a lighthouse at dusk"), true, null)
        val second = service().generate(ArtPromptDTO(prompt = "a fox in the snow"), true, null)
        val saved = SavedViewModel(BookmarkStore(store), AppJson.json, downloader)

        assertEquals(setOf(first.resultUrl, second.resultUrl), historyResults(saved) { it.size == 2 })
        saved.onAction(RemoveBookmark(first.resultUrl))
        assertEquals(setOf(second.resultUrl), historyResults(saved) { it.size == 1 })
    }

    /** The results of the saved screen's history list, once [done] holds for them. */
    private fun historyResults(saved: SavedViewModel, done: (Set<String>) -> Boolean): Set<String> = runBlocking {
        withTimeout(10_000) {
            saved.historyBookmarks.first { list -> done(list.map { it.result }.toSet()) }.map { it.result }.toSet()
        }
    }

    /** Runs the main looper (where the view models hand back results) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun awtPng(width: Int, height: Int, color: java.awt.Color): ByteArray {
        val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = color; fillRect(0, 0, width, height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // The generation service with its APIs built as ServiceFactory builds them.
    private fun service(): ArtGenerateService {
        val json = AppJson.json
        val localStorage = LocalStorage(context, json)
        fun retrofit(builder: OkHttpClient.Builder, baseUrl: String) = U_2().apply {
            a = builder.build()
            c.add(com.bumptech.glide.c_2.c(json, "application/json".toMediaType()))
            c.add(com.bumptech.glide.c_2.c(json, "multipart/form-data".toMediaType()))
            a(baseUrl)
        }.b()
        val ml = OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()).addInterceptor(MLAuthInterceptor())
            .addInterceptor(ApiKeyInterceptor())
        return ArtGenerateService(
            context,
            localStorage = localStorage,
            authenticationApi = retrofit(OkHttpClient.Builder().addInterceptor(UserAgentInterceptor()), "https://securetoken.googleapis.com/v1/token/").b(AuthApi::class.java),
            wbApi = retrofit(OkHttpClient.Builder().addInterceptor(AuthInterceptor(localStorage)), "https://wb.example:443/api/").b(WbApi::class.java),
            atArtApi = retrofit(OkHttpClient.Builder().addInterceptor(TokenInterceptor(localStorage)), "https://at.example/v2/models/ai_generated_art/versions/2/").b(InferApi::class.java),
            mlArtApi = retrofit(ml, "https://api.art-service.example/").b(MlArtApi::class.java),
            atStyleMatcher = AtStyleMatcher(context, json),
            proxyChecker = ProxyChecker(context),
            mlStylesProvider = MlStyleProvider(context, downloader, json, localStorage),
            webhookNotifier = WebhookNotifier(json, client),
            json = json,
            bookmarkService = BookmarkStore(store),
            contentVerificationService = ContentVerificationService(
                ImageVerifier(context, retrofit(OkHttpClient.Builder().addInterceptor(MLAuthInterceptor()), "https://art-service.example/").b(NsfwApi::class.java)),
            ),
        )
    }
}
