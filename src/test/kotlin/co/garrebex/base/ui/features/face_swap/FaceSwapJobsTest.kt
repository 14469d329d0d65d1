package co.garrebex.base.ui.features.face_swap

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import backend.BackendStandIn
import androidx.camera.core.ImageCapture
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import camera.StandInCamera
import java.io.File
import com.android.billingclient.api.StandInBilling
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.LaunchedAppTest
import launcher.PhotoLibrary
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import startup.UsageCounters

/**
 * From the program's start: the face-swap templates by category and the builder, whose
 * faces the detector finds in the pictures (real pixels, which the detector's stand-in reads).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSwapJobsTest : LaunchedAppTest() {

    private lateinit var selfie: Uri

    @Before
    fun aSelfieOnTheDevice() {
        // Animations off, as on a test device: the generating screen's endless animation then
        // stands still instead of asking for frames without end.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        backend.pollsPerStatus = 0
        PhotoLibrary.install()
        // One face: a skin-toned oval on blue, which the detector's stand-in takes for a face.
        selfie = PhotoLibrary.addPhoto("IMG_0001.png", Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.rgb(32, 80, 192))
            Canvas(this).drawOval(200f, 150f, 400f, 410f, Paint().apply { color = Color.rgb(224, 172, 140) })
        })
    }

    @Test
    fun faceSwapShowsTheTemplatesByCategoryAndATemplateOpensTheBuilderWithItsFaces() {
        premiumUser()
        launch().use {
            openFaceSwap()
            // remote config face_swap_style_order: Hot [1,4], New [5,2], Classic [3,6]; New is marked new.
            waitForText("Classic")
            assertEquals(listOf("Templates", "My images", "Hot", "See all", "New", "See all", "New", "New", "Classic"), texts().take(9))
            // New's first template, Friends, shows two people.
            click(templates()[2], "Friends")
            waitForText("Choose faces")
            repeat(100) { if (templateFaces().size < 2) step() }
            assertEquals(2, templateFaces().size)
        }
    }

    @Test
    fun anOwnTemplateFromThePhotosIsUploadedAndShowsAmongMyImages() {
        launch().use {
            openFaceSwap()
            tap("My images")
            val uploads = backend.callCount(BackendStandIn.Endpoint.UPLOAD)
            // No uploads yet: the empty page's Upload; the system picker answers with the selfie.
            tap("Upload")
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(selfie))
            // face_swap_max_upload 5, as shipped: the info over the grid of the user's uploads.
            waitForText("You can keep up to 5 uploaded images")
            assertEquals(uploads + 1, backend.callCount(BackendStandIn.Endpoint.UPLOAD))
            // The upload, unnamed, among the user's images (the templates carry their names).
            assertEquals(1, clickable().count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") })
        }
    }

    @Test
    fun anOwnFaceFromThePhotosOnAOneFaceTemplateMakesTheFaceSwap() {
        premiumUser()
        launch().use {
            swapSelfieIntoAstronaut()
            val mores = Json.parseToJsonElement(backend.generateRequests.last().getValue("mores")).jsonObject
            assertEquals("[0] [0]", "${mores["source_faces_index"]} ${mores["target_faces_index"]}")
            assertEquals("astronaut.jpg", mores.getValue("target_image").jsonPrimitive.content.substringAfterLast('/'))
        }
    }

    @Test
    fun aFreeUserMeetsThePaywallOnAHotTemplateAndOpensACategorysFirstTemplate() {
        launch().use {
            reachHome()
            tapFaceSwap()
            waitForText("Classic")
            // face_swap_free_items_count 1: each category's first template is free, but none of Hot's.
            click(templates()[0], "Astronaut")
            waitForText("Continue")
            assert(log.any { it.startsWith("subscriptionArgs: ") }) { log.toString() }
            closePaywallAndGift()
            click(templates()[2], "Friends")
            waitForText("Choose faces")
        }
    }

    @Test
    fun theFaceSwapResultMapsAFaceAgainSwapsAgainAndSavesThePicture() {
        premiumUser()
        launch().use {
            swapSelfieIntoAstronaut()
            val swaps = backend.generateRequests.size
            val results = backend.results.size
            // The template's face, then one of the user's faces under it.
            click(templateFaces().single(), "template face")
            click(clickable().first { it.described("local face") }, "local face")
            tap("Generate")
            val deadline = System.currentTimeMillis() + 90_000
            while (backend.generateRequests.size == swaps) {
                check(System.currentTimeMillis() < deadline) { "no second swap; shown: ${texts()}; log: $log" }
                step()
            }
            val mores = Json.parseToJsonElement(backend.generateRequests.last().getValue("mores")).jsonObject
            assertEquals("[0] [0]", "${mores["source_faces_index"]} ${mores["target_faces_index"]}")
            // Saved in HD, once the new picture is in: the option, then the download sheet's button.
            repeat(300) { if (backend.results.size == results) step() }
            repeat(30) { step() }
            tap("HD")
            tap("Download HD")
            waitForText("Saved to your gallery")
        }
    }

    @Test
    fun aFreeUserPastTheFaceSwapUsageLimitMeetsThePaywallAndNoSwapStarts() {
        launch().use {
            reachHome()
            // face_swap_usage_limit 3, as shipped: three free swaps already counted.
            UsageCounters.galbeRioCount = 3
            // The backend stand-in serves the whole class: earlier tests' swaps are in its list.
            val swaps = backend.generateRequests.size
            tapFaceSwap()
            waitForText("Classic")
            // Classic's first template, Superhero (one face), is free: the photo goes straight to the swap.
            click(templates()[4], "Superhero")
            repeat(100) { if (templateFaces().isEmpty()) step() }
            pickSelfie()
            waitForText("Continue")
            assert(log.any { it.startsWith("subscriptionArgs: ") && "USAGE_LIMIT" in it }) { log.toString() }
            repeat(30) { step() }
            assertEquals(swaps, backend.generateRequests.size)
        }
    }

    @Test
    fun editWithAiOnTheFaceSwapResultOpensTheEditorWithTheSwappedPicture() {
        premiumUser()
        launch().use {
            swapSelfieIntoAstronaut()
            val logged = log.size
            tap("Edit with AI")
            // The editor logs the path of the picture it shows: its copy of the result's picture.
            var shown: String? = null
            repeat(300) { if (shown == null) { shown = log.drop(logged).lastOrNull { it.startsWith("/") && it.endsWith(".jpg") }; step() } }
            check(shown != null) { "no editor picture; shown: ${texts()}; log: $log" }
            assertArrayEquals(backend.uploaded(backend.results.last()), File(shown!!).readBytes())
        }
    }

    @Test
    fun theCameraAsksForItsPermissionTakesAPhotoWithTheFlashOnAndHandsItToTheFaceSwap() {
        premiumUser()
        StandInCamera.reset()
        StandInCamera.scene = Color.rgb(224, 172, 140)
        launch().use { scenario ->
            openCamera(scenario)
            // Flash: the current mode opens the list, whose On is picked.
            click(waitForDescription("Off"), "flash")
            click(nodes().filter { it.described("On") }.last(), "On")
            takePicture()
            assertEquals(ImageCapture.FLASH_MODE_ON, StandInCamera.pictures.single().flashMode)
            // The photo passes the moderation check and goes to the face swap.
            val deadline = System.currentTimeMillis() + 90_000
            while (backend.generateRequests.isEmpty()) {
                check(System.currentTimeMillis() < deadline) { "no swap; shown: ${texts()}; log: $log" }
                step()
            }
        }
    }

    @Test
    fun aPhotoTheModerationFlagsIsRefused() {
        premiumUser()
        StandInCamera.reset()
        // All red: the moderation stand-in's rule for an unsafe picture.
        StandInCamera.scene = Color.RED
        launch().use { scenario ->
            openCamera(scenario)
            takePicture()
            waitForText("This photo can't be used. Please choose another one.")
            repeat(50) { step() }
            assertEquals(0, backend.generateRequests.size)
        }
    }

    /** Astronaut's builder, (+), Camera; the camera permission asked for and granted. */
    private fun openCamera(scenario: ActivityScenario<*>) {
        // A phone with a back camera.
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        openFaceSwap()
        waitForText("Classic")
        click(templates()[0], "Astronaut")
        repeat(100) { if (templateFaces().isEmpty()) step() }
        val hint = waitForText("Tap (+) button to select an image.").boundsInWindow
        click(clickable().filter { it.boundsInWindow.right <= hint.left && it.boundsInWindow.bottom >= hint.top }.maxBy { it.boundsInWindow.right }, "(+)")
        tap("Camera")
        repeat(100) { if (shadowOf(activity).lastRequestedPermission == null) step() }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Back from the system's permission dialog: the screen reads the permission again on resume.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
    }

    /** The shutter: the camera's lowest unlabelled control, well under its top bar. */
    private fun takePicture() {
        val topBar = waitForDescription("Front camera").let { nodes().filter { n -> listOf("Off", "On", "Auto").any { n.described(it) } }.minOf { it.boundsInWindow.bottom } }
        fun shutter() = clickable().filter {
            it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                it.boundsInWindow.top > topBar + 300
        }.maxBy { it.boundsInWindow.bottom }
        // Enabled once the camera is ready.
        repeat(300) { if (shutter().config.contains(SemanticsProperties.Disabled)) step() }
        val shutter = shutter()
        val pictures = StandInCamera.pictures.size
        click(shutter, "shutter")
        repeat(300) { if (StandInCamera.pictures.size == pictures) step() }
        assertEquals(pictures + 1, StandInCamera.pictures.size)
    }

    private fun waitForDescription(text: String): SemanticsNode {
        repeat(300) { nodes().firstOrNull { it.described(text) }?.let { return it }; step() }
        throw AssertionError("nothing described \"$text\"; shown: ${texts()}")
    }

    /**
     * In the builder of Hot's first template, Astronaut (one person), (+) and the sheet's Gallery:
     * the system picker answers with the selfie, and with one face on a one-face template the
     * builder generates at once, up to the result screen.
     */
    private fun swapSelfieIntoAstronaut() {
        openFaceSwap()
        waitForText("Classic")
        click(templates()[0], "Astronaut")
        repeat(100) { if (templateFaces().isEmpty()) step() }
        assertEquals(1, templateFaces().size)
        pickSelfie()
        val results = backend.results.size
        val deadline = System.currentTimeMillis() + 90_000
        while (backend.results.size == results) {
            check(System.currentTimeMillis() < deadline) { "no result; shown: ${texts()}; log: $log" }
            step()
        }
        // The face-swap result: the picture over the template's faces, its editor button.
        waitForText("Edit with AI")
        repeat(100) { if (templateFaces().isEmpty()) step() }
        assertEquals(1, templateFaces().size)
    }

    /** In a builder: (+) and the sheet's Gallery; the system picker answers with the selfie. */
    private fun pickSelfie() {
        val hint = waitForText("Tap (+) button to select an image.").boundsInWindow
        click(clickable().filter { it.boundsInWindow.right <= hint.left && it.boundsInWindow.bottom >= hint.top }.maxBy { it.boundsInWindow.right }, "(+)")
        tap("Gallery")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(selfie))
    }

    /** A user who bought a plan of the shipped catalogue. */
    private fun premiumUser() {
        StandInBilling.grantPurchase("premium_yearly")
    }

    /** A premium user's start up to Home, then Home's FaceSwap. */
    private fun openFaceSwap() {
        reachHome()
        tapFaceSwap()
    }

    private fun tapFaceSwap() {
        // Home's tool is its icon above the label.
        val at = waitForText("FaceSwap").boundsInWindow
        val icon = clickable().filter { it.boundsInWindow.bottom <= at.top + 1 }
            .minBy { abs(it.boundsInWindow.center.x - at.center.x) + (at.top - it.boundsInWindow.bottom) }
        click(icon, "FaceSwap")
    }

    private fun clickable() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun SemanticsNode.described(text: String) = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)

    /** The template's faces in the builder, left to right. */
    private fun templateFaces() = clickable().filter { it.described("template face") }.sortedBy { it.boundsInWindow.left }

    /** The template cells on screen, row by row (a category a row), left to right. */
    private fun templates() = clickable().filter {
        it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInWindow.top > waitForText("Hot").boundsInWindow.bottom
    }.sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left }))

    /** The remote-config defaults the app ships (res/xml/remote_config_defaults.xml). */
}
