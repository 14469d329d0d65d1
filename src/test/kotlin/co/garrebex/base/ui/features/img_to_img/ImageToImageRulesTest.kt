package co.garrebex.base.ui.features.img_to_img

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import android.system.Os
import androidx.test.core.app.ApplicationProvider
import art.generate.GenerationRig
import backend.BackendStandIn.Endpoint
import co.garrebex.base.data.Ratio
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import co.garrebex.base.ui.global.AppPremiumViewModel
import java.time.Duration
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import launcher.composeNodes
import launcher.layOutCompose
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import serialization.AppJson
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.Similarity
import java.io.File
import java.io.FileDescriptor
import java.util.Random
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Image to image's rules: what goes to the ML server (through the app's generation service), and
 * the paywall for a free user's premium style (the screen as the navigation graph shows it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi", shadows = [ImageToImageRulesTest.HostDup::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToImageRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var rig: GenerationRig

    @Before
    fun setUp() {
        // Image to image lists these styles (the console's list); of them only Anime is free.
        rig = GenerationRig(context, mapOf("img2img_styles" to """["Realistic","Anime","Watercolor","Cyberpunk"]"""))
    }

    @After
    fun tearDown() = rig.close()

    @Test
    fun theSimilaritySetsTheDenoisingStrengthSent() = runTest {
        val style = rig.mlStyleProvider().loadMlStyles().first { it.name == "Anime" }
        val photo = photo(300, 200, noise = false)
        // The expected list below assumes Similarity.entries declares the strong, normal and weak
        // values in that order, one generate call per entry.
        for (similarity in Similarity.entries) {
            rig.service().generate(request(photo).copy(style = style, similarity = similarity), true, null)
        }
        // An absent strength is the server's default, 0.5.
        val sent = rig.backend.generateRequests.map { request ->
            Json.parseToJsonElement(request.getValue("mores")).jsonObject["denoising_strength"]?.jsonPrimitive?.double ?: 0.5
        }
        assertEquals(listOf(style.denoisingStrengthStrong, style.denoisingStrengthNormal, style.denoisingStrengthWeak), sent)
    }

    @Test
    fun aPhotoOverTheSizeLimitIsReencodedBeforeUploadAndASmallOneGoesAsItIs() = runTest {
        val style = rig.mlStyleProvider().loadMlStyles().first()
        val small = photo(300, 200, noise = false)
        val large = photo(1200, 1200, noise = true)
        // Without this precondition the large photo could go up unchanged and the re-encoding
        // branch would not be exercised; 1200×1200 random opaque pixels leave PNG little to
        // compress.
        assertTrue(large.length() > LIMIT)
        for (photo in listOf(small, large)) {
            rig.service().generate(request(photo).copy(style = style), true, null)
        }
        // Destructuring takes the first two recorded requests, in the loop's order: small first,
        // then large.
        val (sentSmall, sentLarge) = rig.backend.generateRequests.map { rig.backend.uploaded(it.getValue("sources"))!! }
        // The small photo must arrive byte for byte as the file on disk, not re-encoded.
        assertArrayEquals(small.readBytes(), sentSmall)
        // A JPEG within the limit.
        assertEquals(listOf(0xFF, 0xD8), sentLarge.take(2).map { it.toInt() and 0xFF })
        assertTrue("${sentLarge.size} bytes", sentLarge.size <= LIMIT)
    }

    @Test
    fun aPremiumStyleWithItsFreeUsesSpentSendsAFreeUserToThePaywall() {
        // This test is not inside runTest, so runBlocking waits for the styles to load before
        // anything is composed.
        runBlocking { rig.mlStyleProvider().loadMlStyles() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = rig.viewModel(15) as Image2ImageViewModel
        val premium = rig.viewModel(2) as AppPremiumViewModel
        val discovery = rig.viewModel(7) as DiscoveryViewModel
        // Opened from the crop with Watercolor, a premium style (no free uses are allowed).
        val arg = ImageToImageNavArg(Ratio.R_1_1, photo(300, 300, noise = false).path, "Watercolor", "a castle", 300, 300)
        lateinit var navController: NavHostController
        // The two stub routes match the ones the screen navigates to; each just shows a Text, so
        // reaching one is easy to detect.
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "image_to_image_screen") {
                composable("image_to_image_screen") { Image2ImageScreen(navController, arg, viewModel, premium, discovery) }
                composable("subscription_screen?parametersArg={parametersArg}") { Text("Paywall") }
                composable("art_generating_screen?parametersArg={parametersArg}") { Text("Generating") }
            }
        }
        // The finally block cancels the view models' scopes even when an assertion fails, so their
        // coroutines stop with the test.
        try {
            waitFor(activity, "Watercolor chosen") { viewModel.state.value.prompt.style?.name == "Watercolor" }
            // The Generate label may sit in a child node, so texts() searches the whole subtree of
            // each clickable node.
            val generate = composeNodes(listOf(activity.window.decorView)).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && "Generate" in texts(node)
            }
            generate.config[SemanticsActions.OnClick].action!!()
            waitFor(activity, "the paywall") { navController.currentDestination?.route?.startsWith("subscription_screen") == true }
            // The argument is JSON in AppJson's format; the !! throws if the route carried no
            // parametersArg.
            val paywall = AppJson.json.decodeFromString(SubscriptionArg.serializer(), navController.currentBackStackEntry?.arguments?.getString("parametersArg")!!)
            assertEquals("IMAGE_TO_IMAGE" to "GENERATE", paywall.screenName to paywall.sourceName)
            // No GENERATE call means the paywall was reached before any request went to the
            // server.
            assertEquals(0, rig.backend.callCount(Endpoint.GENERATE))
        } finally {
            listOf(viewModel, premium, discovery).forEach { it.viewModelScope.cancel() }
        }
    }

    /**
     * Collects a node's own text and then, depth first, the texts of all its descendants.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /**
     * Checks done() up to 100 times, each round advancing the main looper 100 ms and laying
     * Compose out again, so the wait ends after about 10 s of simulated time.
     */
    private fun waitFor(activity: ComponentActivity, what: String, done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            layOutCompose(listOf(activity.window.decorView))
        }
        throw AssertionError("$what never happened")
    }

    /**
     * The declared size stays 300×200 whatever the file's real size, which the upload test does
     * not rely on.
     */
    private fun request(photo: File) = ArtPromptDTO(
        artType = ArtType.IMG_IMG, prompt = "a castle by the sea", inputImage = photo.path,
        inputImageWidth = 300, inputImageHeight = 200,
    )

    /** A PNG photo in the cache, as the crop screen leaves it: plain, or noise that compresses badly. */
    private fun photo(width: Int, height: Int, noise: Boolean): File {
        // A fixed seed gives the same noise on every run, so the large file's size is the same
        // each time.
        val random = Random(7)
        // OR-ing in 0xFF at the top byte makes every noise pixel opaque; the plain photo uses one
        // fixed opaque colour.
        val pixels = IntArray(width * height) { if (noise) random.nextInt() or (0xFF shl 24) else 0xFF2050C0.toInt() }
        val file = File.createTempFile("photo", ".png", context.cacheDir)
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * The host runs no native code, so `Os.dup` answers nothing and ExifInterface (which reads a
     * photo's orientation through a duplicate of its descriptor) fails; here the duplicate is the
     * descriptor itself.
     */
    @Implements(Os::class)
    class HostDup {
        companion object {
            @JvmStatic
            @Implementation
            fun dup(descriptor: FileDescriptor): FileDescriptor = descriptor
        }
    }

    private companion object {
        /**
         * 1,572,864 bytes, which is 1.5 × 1024 × 1024: the size the re-encoded upload must not
         * exceed and the large photo must exceed.
         */
        const val LIMIT = 1572864L
    }
}
