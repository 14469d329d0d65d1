package app.network

import Bg.U_2
import android.app.Application
import app.auth.ApiKeyInterceptor
import app.auth.MLAuthInterceptor
import app.auth.UserAgentInterceptor
import backend.BackendStandIn
import co.garrebex.base.data.api.model.art.ml.TaskStatus
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import serialization.AppJson

/** The ML API as ServiceFactory builds it, pointed at the backend stand-in through BackendUrls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {
    private lateinit var backend: BackendStandIn
    private val plainClient = OkHttpClient()

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        System.setProperty(BackendUrls.PROPERTY, backend.url)
    }

    @After
    fun stopBackend() {
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
    }

    /** Same interceptors, converter and (placeholder) base URL as ServiceFactory's ML branch. */
    private fun mlArtApi(): MlArtApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(MLAuthInterceptor())
            .addInterceptor(ApiKeyInterceptor())
            .build()
        val retrofitBuilder = U_2()
        retrofitBuilder.a = client
        retrofitBuilder.c.add(com.bumptech.glide.c_2.c(AppJson.json, "application/json".toMediaType()))
        retrofitBuilder.a("https://api.art-service.example/")
        return retrofitBuilder.b().b(MlArtApi::class.java)
    }

    private fun download(url: String): ByteArray =
        plainClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            assertEquals(200, response.code)
            response.body!!.bytes()
        }

    @Test
    fun generatedTaskFinishesAfterPollingWithADownloadableImageOfTheRequestedSize() = runBlocking {
        val api = mlArtApi()
        val text = "text/plain".toMediaType()
        val parts = mapOf(
            "prompt" to "a fox in the snow".toRequestBody(text),
            "model" to "Anime".toRequestBody(text),
            "width" to "640".toRequestBody(text),
            "height" to "384".toRequestBody(text),
        )
        val taskId = api.generate(parts).data!!.id

        val statuses = ArrayList<String>()
        var result: String? = null
        while (result == null && statuses.size < 5) {
            val task = api.getTask(taskId = taskId).data!!
            statuses += task.status
            result = task.result
        }

        assertEquals(
            listOf(TaskStatus.TO_DO.status, TaskStatus.IN_PROGRESS.status, TaskStatus.FINISHED.status),
            statuses,
        )
        val image = ImageIO.read(ByteArrayInputStream(download(result!!)))
        assertEquals(640, image.width)
        assertEquals(384, image.height)
    }

    @Test
    fun uploadAnswersAUrlThatServesTheUploadedFile() = runBlocking {
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val part = MultipartBody.Part.createFormData(
            "file", "face.jpg", bytes.toRequestBody("image/jpeg".toMediaType()),
        )

        val url = mlArtApi().uploadFile(part).data!!.url!!

        assertTrue(url, url.startsWith(backend.url))
        assertArrayEquals(bytes, download(url))
    }
}
