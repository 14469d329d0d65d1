package co.garrebex.base.home

import A1.q0_2
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.network.BackendUrls
import backend.BackendStandIn
import co.garrebex.base.FragmentProviders
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import co.garrebex.base.ui.features.template_detail.SaveAsPng
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import io.objectbox.BoxStore
import java.io.ByteArrayOutputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** The template image a user saves as PNG (TemplateDetailViewModel's SaveAsPng): watermarked only for a free user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateSaveTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendStandIn
    private lateinit var component: SingletonComponent
    private lateinit var viewModel: TemplateDetailViewModel
    // What each MediaStore record the saves insert receives (the resolver numbers them from 1).
    private val written = (1..4).associate { Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$it") to ByteArrayOutputStream() }

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        System.setProperty(BackendUrls.PROPERTY, backend.url)
        component = SingletonComponent(q0_2(context))
        viewModel = FragmentProviders(component, ServiceComponentImpl(component)).holders()[26].get() as TemplateDetailViewModel
        // Each supplier hands back the same stream on every call, so whatever is written to record
        // n collects in the matching entry of written.
        written.forEach { (uri, out) -> shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { out } }
    }

    @After
    fun tearDown() {
        // Cancelled first so that no save still running in the view model's scope outlives the
        // store and the backend it may use.
        viewModel.viewModelScope.cancel()
        (component.provider18.get() as BoxStore).close()
        System.clearProperty(BackendUrls.PROPERTY)
        backend.stop()
    }

    @Test
    fun onlyAFreeUsersImageCarriesTheWatermark() {
        // A feed's picture from the backend stand-in: one solid colour.
        val feeds = OkHttpClient().newCall(Request.Builder().url("${backend.url}/v0/b/bucket/o/public%2Fnew_feeds.json").build()).execute().use { it.body!!.string() }
        // Only the first feed entry's image_url is used; a missing key makes the !! throw and
        // fails the test.
        val url = Json.parseToJsonElement(feeds).jsonArray.first().jsonObject["image_url"]!!.jsonPrimitive.content
        // save blocks until each callback fires, so the premium save finishes before the free one
        // starts.
        assertTrue("a premium user's copy is the picture as it is", isOneColour(save(url, premium = true)))
        assertFalse("a free user's copy carries the watermark", isOneColour(save(url, premium = false)))
    }

    private fun save(url: String, premium: Boolean): Bitmap {
        val done = CompletableFuture<Uri?>()
        viewModel.handleAction(SaveAsPng(url, "template.png", premium) { done.complete(it) })
        // get waits at most 30 seconds and then throws TimeoutException. A null Uri fails on !!,
        // and a Uri outside the four registered ones makes getValue throw.
        val bytes = written.getValue(done.get(30, TimeUnit.SECONDS)!!).toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    // JPEG blurs a solid colour only slightly; the watermark is far off it.
    private fun isOneColour(bitmap: Bitmap): Boolean {
        // Every sampled pixel is compared against this top-left reference.
        val first = bitmap.getPixel(0, 0)
        // Sampling every fourth column and row reads one pixel in 16: a 400×400 image gives
        // 100×100 = 10,000 samples.
        for (x in 0 until bitmap.width step 4) for (y in 0 until bitmap.height step 4) {
            val pixel = bitmap.getPixel(x, y)
            // Shifts 0, 8 and 16 pick the blue, green and red bytes, and alpha is ignored. For
            // example, 0xFF3366F8 against 0xFF3366CC differs by 44 in blue, which is over 40 and
            // returns false.
            if ((0..16 step 8).any { shift -> abs((pixel shr shift and 0xFF) - (first shr shift and 0xFF)) > 40 }) return false
        }
        return true
    }
}
