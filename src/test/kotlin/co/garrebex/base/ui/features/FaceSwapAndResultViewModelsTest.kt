/*
 * Drives the face-swap builder, the download view model and the saved-history view model as
 * GenerationRig builds them, with native graphics so bitmaps are really decoded and encoded. A new
 * rig is made before each test and closed after it; it supplies the backend, the generation
 * service and the view models by index. Template images are PNGs drawn with AWT, and user photos
 * are written to a TemporaryFolder. Results come back on the main looper, so awaitMain idles it
 * until a callback has fired, while the history check collects the saved list's flow under a
 * timeout.
 */
package co.garrebex.base.ui.features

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
import art.generate.GenerationRig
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
import facedetection.FaceWithRect
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withTimeout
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

/**
 * The face-swap, download and saved view models, built by the app's graph; the backends are the
 * backend stand-in. Native graphics, so bitmaps are really drawn and encoded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSwapAndResultViewModelsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set in setUp; reading backend before then throws UninitializedPropertyAccessException.
     */
    private lateinit var rig: GenerationRig
    /**
     * A getter, so it always follows the current test's rig.
     */
    private val backend get() = rig.backend

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        rig = GenerationRig(context)
    }

    @After
    fun tearDown() {
        rig.close()
    }

    @Test
    fun aFaceSwapBuiltInTheBuilderGivesAResultImage() = runTest {
        // The template is uploaded, so its URL is one the backend serves and the one expected back
        // in the prompt; the user's face stays a local file, passed by path.
        val templateUrl = backend.putFile("template.png", awtPng(640, 480, java.awt.Color.BLUE), "image/png")
        val userFace = File(folder.root, "face.png").apply { writeBytes(awtPng(200, 240, java.awt.Color.ORANGE)) }
        val builder = rig.viewModel(9) as GalbeRioBuilderViewModel

        builder.handleAction(Load(templateUrl))
        // faceCount turns non-null once loading has finished, so the overwrite below comes after
        // the load's own state update.
        awaitMain { builder.state.value.promptDto.faceCount != null }
        // The TensorFlow Lite stand-in detects no faces, so the template's one face is put in
        // place of the detection.
        val templateFace = FaceWithRect(7L, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888), Rect(0, 0, 64, 64))
        // Sets one face, id 7, with no photo mapped yet; UpdateMapping then gives that id the
        // user's photo.
        builder.setState(builder.state.value.let { it.copy(promptDto = it.promptDto.copy(faceCount = 1), facesMapping = listOf(FaceMapping(templateFace, null))) })
        builder.handleAction(UpdateMapping(7L, userFace.absolutePath))
        var submitted: ArtPromptDTO? = null
        // The callback receives the built prompt on the main looper, so awaitMain waits for it.
        builder.handleAction(SubmitAction { submitted = it })
        awaitMain { submitted != null }

        val prompt = submitted!!
        assertEquals(ArtType.FACE_SWAP, prompt.artType)
        assertEquals(templateUrl, prompt.targetGalbeRioImageUrl)
        // With one template face, the list holds just the one user path.
        assertEquals(listOf(userFace.absolutePath), prompt.userFacesWithIndex)
        // Generation goes through the rig's service rather than the view model; the result must
        // sit on the backend and decode as an image.
        val result = rig.service().generate(prompt, true, null)
        assertTrue(result.resultUrl, result.resultUrl.startsWith(backend.url))
        // ImageIO.read returns null when the bytes are no image it can read, which fails
        // assertNotNull.
        assertNotNull(ImageIO.read(URL(result.resultUrl)))
    }

    @Test
    fun aFreeUsersSavedResultIsWatermarked() {
        // An all-black 400 px square, so any pixel that is not black was drawn by the save.
        val result = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val written = ByteArrayOutputStream()
        // The shadow resolver gives a test's first insert id 1; the saved image is written there.
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        var message: String? = null

        (rig.viewModel(8) as DownloadViewModel)
            .handleSaveEvent(SaveBitmapAsPng(result, "result-1", false, saveType = ArtStyleValue.HD, onDone = { message = it }))
        // onDone reports a message; an empty one is what this successful save gives.
        awaitMain { message != null }

        assertEquals("", message)
        // The bytes written to the registered stream are decoded back; the saved width stays 400.
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertEquals(400, saved.width)
        // The watermark sits in the bottom-right corner: some of its pixels are no longer black.
        val corner = IntArray(100 * 40).also { saved.getPixels(it, 0, 100, 250, 310, 100, 40) }
        // The block spans x 250 to 349 and y 310 to 349; the pixel at (10, 10) staying black shows
        // the mark does not cover the whole picture.
        assertTrue(corner.any { it != Color.BLACK })
        assertEquals(Color.BLACK, saved.getPixel(10, 10))
    }

    @Test
    fun savedListsTheHistoryWrittenByGenerationAndDeletesFromIt() = runTest {
        // Each generation writes a history entry; the results are compared as sets, so order does
        // not matter.
        val first = rig.service().generate(ArtPromptDTO(prompt = "a lighthouse at dusk"), true, null)
        val second = rig.service().generate(ArtPromptDTO(prompt = "a fox in the snow"), true, null)
        val saved = rig.viewModel(22) as SavedViewModel

        assertEquals(setOf(first.resultUrl, second.resultUrl), historyResults(saved) { it.size == 2 })
        // The bookmark is removed by result URL; waiting for a list of one lets the deletion reach
        // the flow.
        saved.onAction(RemoveBookmark(first.resultUrl))
        assertEquals(setOf(second.resultUrl), historyResults(saved) { it.size == 1 })
    }

    /** The results of the saved screen's history list, once [done] holds for them. */
    private fun historyResults(saved: SavedViewModel, done: (Set<String>) -> Boolean): Set<String> = runBlocking {
        // withTimeout throws TimeoutCancellationException after ten seconds if no emitted list
        // satisfies done.
        withTimeout(10_000) {
            // first suspends until an emitted list passes done, then that list's results are
            // mapped again into the returned set.
            saved.historyBookmarks.first { list -> done(list.map { it.result }.toSet()) }.map { it.result }.toSet()
        }
    }

    /** Runs the main looper (where the view models hand back results) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            // assertTrue fails the test once the ten-second deadline passes while done is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Draws a plain rectangle with AWT, so the test image does not depend on the Android graphics
     * under test.
     */
    private fun awtPng(width: Int, height: Int, color: java.awt.Color): ByteArray {
        val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { this.color = color; fillRect(0, 0, width, height); dispose() }
        // Encodes the image as PNG into memory and returns the bytes.
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
