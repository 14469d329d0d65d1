/*
 * Runs the AI editor end to end from the launched app, with PhotoStore serving as the device's
 * media store holding one grey photo. Each test opens the editor from a Home tool and acts on the
 * Compose screen through its semantics nodes and raw touch events. It then steps the app until the
 * log shows a new picture path, because the editor logs the path of each picture it shows. The
 * checks read the last generate request the backend received: the options in its mores JSON
 * (upscale factor, restore, ratio, feature type) and the mask painted by the strokes.
 */
package co.garrebex.base.ui.features.ai_editor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInBilling
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import launcher.LaunchedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** From the program's start: the AI editor opened from Home's tools. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiEditorJobTest : LaunchedAppTest() {

    /** A user (premium: the catalogue's subscription bought) with one photo in the library. */
    private fun userWithAPhoto(premium: Boolean = true): PhotoStore {
        // Registers the provider under the authority media, so the app's media store queries and
        // writes reach it.
        val photos = Robolectric.setupContentProvider(PhotoStore::class.java, "media")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The first insert gets id 1, which the next lines fill with a 400 px grey JPEG.
        photos.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        photos.files.getValue(1L).outputStream().use { out ->
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF808080.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        // Grants the media and notification permissions so the picker can list the library without
        // a permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.POST_NOTIFICATIONS")
        // Premium is the default; the paywall test passes false and keeps the user unpaid.
        if (premium) StandInBilling.grantPurchase("premium_yearly")
        // With pollsPerStatus at 0, a generation finishes at its first poll.
        backend.pollsPerStatus = 0
        return photos
    }

    /** Opens the editor from Home's [tool] and picks the library's photo; answers the picture's path. */
    private fun openEditorWithThePhoto(tool: String): String {
        reachHome()
        tapTool(tool)
        val header = waitForText("Select a photo").boundsInWindow
        // The photo tile: of the clickables below the header and narrower than 600 px, the
        // topmost.
        click(clickables().filter { it.boundsInWindow.top > header.bottom && it.boundsInWindow.width < 600 }.minBy { it.boundsInWindow.top })
        // Picking the photo makes the editor log its path, which ends in .jpg.
        val path = waitForLogged { it.endsWith(".jpg") }
        repeat(20) { step() }
        // The picture loads, and the brush canvas takes its size, when they are first drawn.
        drawScreen()
        repeat(5) { step() }
        return path
    }

    @Test
    fun enhanceTo4KUpscalesThePictureAndRestoreWorksOnTheResult() {
        userWithAPhoto()
        // use closes the launched app when the block ends, also when an assertion fails.
        launch().use {
            val source = openEditorWithThePhoto("AI Enhance")
            tap("4K")
            // A new .jpg path, different from the source, shows that the upscaled picture is on
            // screen.
            waitForLogged { it.endsWith(".jpg") && it != source }
            // The request carries its options as a JSON string under mores.
            val mores = Json.parseToJsonElement(backend.generateRequests.last().getValue("mores")).jsonObject
            // 400 px to a 4096 px long side.
            assertEquals(10.24, mores.getValue("upscaling_resize").jsonPrimitive.content.toDouble(), 0.01)
            // Restore, from the editor's own tools, works on the picture shown.
            val upscaled = lastLogged()
            tapTool("Restore")
            tap("HD")
            waitForLogged { it.endsWith(".jpg") && it != upscaled }
            // RESTORE only has to appear somewhere in the mores string.
            assertTrue(backend.generateRequests.last().getValue("mores").contains("RESTORE"))
        }
    }

    @Test
    fun theMagicBrushRepaintsWhereTheStrokesWentThenUndoRedoAndSave() {
        val photos = userWithAPhoto()
        launch().use {
            val source = openEditorWithThePhoto("Magic Brush")

            // One stroke across the middle of the picture, from 30% to 70% of the width.
            val panelTop = nodesWithText("AI Eraser").minOf { it.boundsInWindow.top }
            // y is the midpoint between 140 px and the panel's top.
            val y = (140f + panelTop) / 2
            val width = activity.window.decorView.width.toFloat()
            drag(width * 0.3f, width * 0.7f, y)
            click(nodesWithText("AI Eraser").minBy { it.boundsInWindow.top })
            // The first node that accepts SetText is taken as the prompt field; its action sets
            // the text without typing.
            val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            field.config[SemanticsActions.SetText].action!!(AnnotatedString("a red balloon"))
            repeat(5) { step() }
            // The send button: of the clickables overlapping the field vertically, the rightmost.
            click(clickables().filter { it.boundsInWindow.top < field.boundsInWindow.bottom && it.boundsInWindow.bottom > field.boundsInWindow.top }.maxBy { it.boundsInWindow.right })
            val result = waitForLogged { it.endsWith(".jpg") && it != source }

            val sent = backend.generateRequests.last()
            assertEquals("a red balloon", sent["prompt"])
            val mask = Json.parseToJsonElement(sent.getValue("mores")).jsonObject.getValue("mask").jsonPrimitive.content
            // The mask arrives base64-encoded; decoded, its non-transparent pixels give the
            // stroke's bounds.
            val painted = paintedBounds(BitmapFactory.decodeByteArray(Base64.getDecoder().decode(mask), 0, Base64.getDecoder().decode(mask).size))
            // The mask holds the one stroke: about 40% of the picture wide, a brush high, centred.
            assertTrue("mask $painted", painted[2] in 0.35f..0.6f && painted[3] < 0.3f && painted[0] in 0.4f..0.6f)

            // The clickables in the top 200 px with some width, ordered left to right; the first
            // is skipped, and fewer than four throws IndexOutOfBoundsException.
            val (_, undo, redo, save) = clickables().filter { it.boundsInWindow.bottom < 200 && it.boundsInWindow.width > 0 }.sortedBy { it.boundsInWindow.left }
            click(undo)
            // Undo shows the source picture again, so its path is logged last.
            assertEquals(source, lastLogged())
            click(redo)
            assertEquals(result, lastLogged())
            click(save)
            // Steps up to 100 times, only while the store holds just the source photo; the save
            // inserts row 2.
            repeat(100) { if (photos.files.size < 2) step() }
            assertTrue("saved to the gallery", photos.files.size == 2 && photos.files.getValue(2L).length() > 0)
        }
    }

    @Test
    fun theEraserSendsTheStrokesAsItsMaskWithNoPrompt() {
        userWithAPhoto()
        launch().use {
            val source = openEditorWithThePhoto("Magic Brush")
            val panelTop = nodesWithText("AI Eraser").minOf { it.boundsInWindow.top }
            val width = activity.window.decorView.width.toFloat()
            drag(width * 0.3f, width * 0.7f, (140f + panelTop) / 2)
            // The panel's "Eraser" choice, then its action button (labelled after the choice, above it).
            tap("Eraser")
            click(nodesWithText("Eraser").minBy { it.boundsInWindow.top })
            waitForLogged { it.endsWith(".jpg") && it != source }
            val sent = backend.generateRequests.last()
            // The eraser's request has no prompt field.
            assertEquals(null, sent["prompt"])
            val mores = Json.parseToJsonElement(sent.getValue("mores")).jsonObject
            assertEquals("AI_ERASER", mores.getValue("feature_type").jsonPrimitive.content)
            val mask = Base64.getDecoder().decode(mores.getValue("mask").jsonPrimitive.content)
            val painted = paintedBounds(BitmapFactory.decodeByteArray(mask, 0, mask.size))
            assertTrue("mask $painted", painted[2] in 0.35f..0.6f && painted[3] < 0.3f)
        }
    }

    @Test
    fun expandDrawsThePictureOutToThePickedRatio() {
        userWithAPhoto()
        launch().use {
            val source = openEditorWithThePhoto("Resize")
            tapTool("16:9")
            tap("Expand")
            waitForLogged { it.endsWith(".jpg") && it != source }
            val mores = Json.parseToJsonElement(backend.generateRequests.last().getValue("mores")).jsonObject
            assertEquals("16:9", mores.getValue("target_ratio").jsonPrimitive.content)
        }
    }

    @Test
    fun aFreeUserChoosing4KGetsThePaywall() {
        userWithAPhoto(premium = false)
        launch().use {
            reachHome()
            openEditorWithThePhoto("AI Enhance")
            // Counts taken before the tap, so only what follows it is checked.
            val (sent, logged) = backend.generateRequests.size to log.size
            tap("4K")
            waitForText("Continue")
            // A logged route starting with subscription_screen? and naming AI_EDITOR shows that
            // the editor opened the paywall.
            assertTrue(log.drop(logged).any { it.startsWith("subscription_screen?") && "AI_EDITOR" in it })
            // The request count is unchanged, so no upscale was sent.
            assertEquals("nothing upscaled", sent, backend.generateRequests.size)
        }
    }

    /**
     * Every semantics node that has a click action.
     */
    private fun clickables(): List<SemanticsNode> = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun nodesWithText(text: String) = nodes().filter { node ->
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Taps a Home tool: its icon tile is the clickable just above its label. */
    private fun tapTool(label: String) {
        // Of the clickables ending above the label (with 1 px of slack) whose span covers its
        // centre, the lowest is the tile directly above it.
        val text = waitForText(label).boundsInWindow
        click(clickables().filter { it.boundsInWindow.bottom <= text.top + 1 && it.boundsInWindow.left <= text.center.x && it.boundsInWindow.right >= text.center.x }
            .maxBy { it.boundsInWindow.bottom }, label)
    }

    /** The editor logs the path of the picture it shows; this is the last one. */
    private fun lastLogged(): String = log.last { it.startsWith("/") }

    private fun waitForLogged(match: (String) -> Boolean): String {
        // At most 600 steps, checking before each one.
        repeat(600) {
            // Only the latest path counts, so an earlier matching path does not end the wait.
            log.lastOrNull { it.startsWith("/") }?.takeIf(match)?.let { return it }
            step()
        }
        // The failure message lists the screen's texts, clickable bounds and the whole log.
        throw AssertionError("never shown; shown: ${texts()} ${clickables().map { it.boundsInWindow }}; log: $log")
    }

    private fun drawScreen() {
        val view = activity.window.decorView
        // The bitmap is thrown away; only the draw pass matters.
        view.draw(android.graphics.Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /** A finger drawn from [fromX] to [toX] along [y], in steps. */
    private fun drag(fromX: Float, toX: Float, y: Float) {
        val view = activity.window.decorView
        val down = SystemClock.uptimeMillis()
        // The down event, then twenty moves 16 ms apart in event time, each a twentieth of the
        // way; on a 1080 px wide view, 324 to 756 px advances 21.6 px per move.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0))
        step()
        for (i in 1..20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 20, y, 0))
            step()
        }
        // The up event lands at toX, 400 ms after the down.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, toX, y, 0))
        repeat(5) { step() }
    }

    /** Centre x, centre y, width and height of the painted (not transparent) pixels, as fractions of the mask. */
    private fun paintedBounds(mask: Bitmap): List<Float> {
        // Starts from an empty box; each painted pixel widens it. An all-transparent mask leaves
        // it inverted, so its width comes out as -1 and fails the range checks.
        var left = mask.width; var top = mask.height; var right = -1; var bottom = -1
        for (y in 0 until mask.height) for (x in 0 until mask.width) {
            if (android.graphics.Color.alpha(mask.getPixel(x, y)) != 0) {
                left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y)
            }
        }
        val w = mask.width.toFloat(); val h = mask.height.toFloat()
        // For example, pixels painted from x 100 to 299 on a 400 px mask give a centre of 0.49875
        // and a width of 0.5.
        return listOf((left + right) / 2f / w, (top + bottom) / 2f / h, (right - left + 1) / w, (bottom - top + 1) / h)
    }
}
