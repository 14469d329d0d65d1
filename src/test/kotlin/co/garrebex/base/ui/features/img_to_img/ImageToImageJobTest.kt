package co.garrebex.base.ui.features.img_to_img

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import co.garrebex.base.R
import com.android.billingclient.api.StandInBilling
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.LaunchedAppTest
import launcher.PhotoLibrary
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Image to image, from the program's start: a photo of the device's gallery, cropped, made into art. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToImageJobTest : LaunchedAppTest() {

    private lateinit var photo: Uri

    @Before
    fun aPhotoOnTheDevice() {
        // Animations off, as on a test device: the generating screen's endless animation then
        // stands still instead of asking for frames without end.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        PhotoLibrary.install()
        // A landscape photo, plain blue, as a camera would have saved it.
        photo = PhotoLibrary.addPhoto("IMG_0001.png", Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(BLUE) })
    }

    @Test
    fun aUserCropsAGalleryPhotoAndSeesTheArtMadeFromIt() {
        // A subscriber (a plan of the shipped catalogue, bought).
        StandInBilling.grantPurchase("premium_yearly")
        launch().use {
            waitForText("Turn your ideas into")
            repeat(4) { tap("Next") }
            tap("Continue")
            waitForText("Home")
            openPhotoInCrop()
            tap("1:1")
            tap("Next")
            waitForText("Your photo")
            typePrompt("a castle by the sea")
            tapIconAbove("Realistic")
            tap("Generate")

            // The ML server's task takes its polls (the first 10 s after the request).
            val deadline = System.currentTimeMillis() + 90_000
            while (backend.results.isEmpty()) {
                check(System.currentTimeMillis() < deadline) { "no result; shown: ${texts()}; log: $log" }
                step()
            }
            val result = waitForDescription(string(R.string.art_generate_result))
            val request = backend.generateRequests.single()
            assertEquals("a castle by the sea", request["prompt"])
            assertEquals("Realistic", request["model"])
            // The form's similarity, normal: Realistic's normal denoising strength (ml_styles.json).
            assertEquals(0.5, Json.parseToJsonElement(request.getValue("mores")).jsonObject["denoising_strength"]!!.jsonPrimitive.double, 0.0)
            // The photo went up as cropped: a square of the photo's height.
            val bytes = backend.uploaded(request.getValue("sources"))!!
            val uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            assertEquals(400 to 400, uploaded.width to uploaded.height)
            // The screen shows the stand-in's picture: the photo under the prompt's colour.
            val made = download(backend.results.single())
            val expected = made.getPixel(made.width / 2, made.height / 2)
            waitForPixel(result) { close(expected, it) }
        }
    }

    /** From Home, the AI Photo tool: the gallery asks for the photos, the user allows it and picks [photo]. */
    private fun openPhotoInCrop() {
        tapIconAbove("AI Photo")
        // The host has no system dialog to answer: the user's yes to it is given here, and the
        // gallery's own "Allow access" then finds the photos allowed.
        waitForText("Allow access")
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tap("Allow access")
        click(waitForDescription(photo.toString()))
    }

    /** Taps the icon of a Home tool or the picture of a style: the clickable right above its name. */
    private fun tapIconAbove(name: String) {
        val label = waitForText(name).boundsInWindow
        click(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { it.boundsInWindow.left <= label.center.x && label.center.x <= it.boundsInWindow.right && it.boundsInWindow.bottom <= label.top + 1f }
            .maxBy { it.boundsInWindow.bottom }, name)
    }

    private fun typePrompt(text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        repeat(5) { step() }
    }

    private fun waitForDescription(description: String): SemanticsNode {
        repeat(300) {
            nodes().firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }?.let { return it }
            step()
        }
        throw AssertionError("\"$description\" never shown; shown: ${texts()}; log: $log")
    }

    /** Waits until the colour drawn at the middle of [node] is [drawn]. */
    private fun waitForPixel(node: SemanticsNode, drawn: (Int) -> Boolean) {
        var pixel = 0
        repeat(100) {
            // The window drawn into one pixel: the one at the middle of the node.
            val pixelBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(pixelBitmap)
            canvas.translate(-node.boundsInWindow.center.x, -node.boundsInWindow.center.y)
            activity.window.decorView.draw(canvas)
            pixel = pixelBitmap.getPixel(0, 0)
            if (drawn(pixel)) return
            step()
        }
        throw AssertionError("picture never drawn; last pixel ${Integer.toHexString(pixel)}")
    }

    private fun close(expected: Int, actual: Int) =
        listOf<(Int) -> Int>({ Color.red(it) }, { Color.green(it) }, { Color.blue(it) }).all { Math.abs(it(expected) - it(actual)) <= 8 }

    private fun download(url: String): Bitmap =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { BitmapFactory.decodeStream(it.body!!.byteStream()) }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    private companion object {
        val BLUE = Color.rgb(32, 80, 192)
    }
}
