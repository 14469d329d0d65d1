/*
 * Drives the whole app through its Home screen for each test: it launches it, steers the
 * text-to-image flow by finding Compose semantics nodes by text, position or action, and then
 * checks what landed in the bookmark store, the app log, the started intents or the bytes written
 * to the gallery. Every test goes through `generate` or `openTextToImage`, which both start with
 * `reachHome`, so each one begins from a fresh launch. Gallery saves are caught by registering an
 * output stream for the next inserted image id before saving. Ad settings changed by a test are
 * shared by the process, so `noAds` resets them after each test.
 */
package co.garrebex.base.ui.features.result

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import ads.AdUnlockManager
import app.bookmark.BookmarkStore
import app.bookmark.BookmarkType
import app.network.BackendUrls
import co.garrebex.base.App
import co.garrebex.base.R
import co.garrebex.base.SingletonComponent
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.bookmark.Bookmark
import com.android.billingclient.api.StandInBilling
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.imageio.ImageIO
import launcher.LaunchedAppTest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.xmlpull.v1.XmlPullParser
import serialization.AppJson

/**
 * Text to image and its result screen from the program's start: a free user's
 * prompt, style and ratio made into a picture by the backend stand-in, then the result's save,
 * bookmark, share, feedback, watermark and regenerate; the rules on banned words and the watermark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtResultJobsTest : LaunchedAppTest() {

    /**
     * A getter, so the application context is looked up again on every use.
     */
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun animationsOffAndQuickTasks() {
        // Animations off, as on a test device: the generating screen's endless animation stands still.
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        backend.pollsPerStatus = 0
        // These permissions are granted up front, so no permission dialog comes between a tap and
        // its result in the flows below.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun noAds() {
        // Resets the rewarded-ad fill and unit id that the watermark test sets. Both are set
        // through the type itself rather than an instance, so they would otherwise carry over into
        // later tests.
        RewardedAd.fillNext(0)
        AdUnlockManager.rewardAdUnitId = ""
    }

    @Test
    fun aFreeUsersPromptStyleAndRatioBecomeTheBackendsPicture() {
        launch().use {
            openTextToImage()
            // `disabled` climbs from the label to its clickable ancestor. The button counts as
            // disabled only if that ancestor carries the Disabled property.
            assertTrue("an empty prompt can't be generated", disabled(waitForText("Generate")))
            tap("Surprise me")
            repeat(100) { if (!disabled(withText("Generate")!!)) return@repeat; step() }
            assertTrue("surprise me fills a prompt", !disabled(withText("Generate")!!))
            typePrompt("a red fox in the snow")
            tapTool("Anime")
            tapTool("3:4")
            tap("Generate")
            // Generation runs against real time, so this waits up to 60 seconds of wall-clock time
            // instead of a fixed number of steps.
            waitForText("Generate again", 60)
            assertTrue(texts().contains("a red fox in the snow"))
            // `single()` fails on zero entries and on more than one, so exactly one generation
            // must produce exactly one history entry.
            val history = bookmarks(BookmarkType.HISTORY_ART).single()
            val prompt = AppJson.json.decodeFromString(ArtPromptDTO.serializer(), history.promptDTO)
            assertEquals("Anime", prompt.style?.name)
            // The result must be a URL under the backend base address held in the
            // `BackendUrls.PROPERTY` system property. The picture can therefore be fetched again
            // straight from there.
            assertTrue(history.result, history.result.startsWith(System.getProperty(BackendUrls.PROPERTY)!!))
            // The stand-in draws the picture at the ratio's size.
            val picture = ImageIO.read(URL(history.result))
            // For the 3:4 ratio, 768 / 1024 = 3 / 4, with the longer side upright.
            assertEquals(768 to 1024, picture.width to picture.height)
        }
    }

    @Test
    fun generateAgainMakesAnotherPictureAndBothAreInTheHistory() {
        launch().use {
            generate("an old lighthouse")
            tap("Generate again")
            // Steps until a second history entry exists, for at most 300 rounds. Once both entries
            // are there, the remaining rounds do nothing.
            repeat(300) { if (bookmarks(BookmarkType.HISTORY_ART).size < 2) step() }
            waitForText("Generate again", 60)
            assertEquals(2, bookmarks(BookmarkType.HISTORY_ART).size)
        }
    }

    @Test
    fun aFreeUsersPngIsWatermarkedAndThePdfIsForPremium() {
        launch().use {
            generate("a night sky")
            val written = ByteArrayOutputStream()
            // Catches the bytes of the first image inserted into the gallery (id 1), so they can
            // be decoded after the save.
            shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
            saveAsPng()
            assertTrue("watermarked", watermarked(written))
            tap("OK")
            tap("Save")
            tap("Save as PDF")
            waitForText("Continue")
            // The paywall's arguments show up in the log as a line starting with
            // `subscriptionArgs: `. The source name in that line tells which gate opened it.
            assertTrue(log.any { it.startsWith("subscriptionArgs: ") && "PREMIUM_SAVE_FORMAT" in it })
        }
    }

    @Test
    fun theWatermarkGoesOnlyAfterTheRequiredRewardedAds() {
        launch().use {
            generate("a calm lake")
            AdUnlockManager.rewardAdUnitId = "reward-test"
            // Two ads are filled: one for each of the two watches the watermark needs.
            RewardedAd.fillNext(2)
            watchAd(0)
            watchAd(1)
            // This is the first save in this test, so the result goes to gallery insert 1.
            assertTrue("both ads remove it", !watermarked(saveWritten(1)))
        }
    }

    @Test
    fun aResultIsBookmarkedAndTheBookmarkRemoved() {
        launch().use {
            generate("a mountain village")
            // The bookmark is the rightmost bar button, because `barButtons` sorts the buttons by
            // their left edge.
            val bookmark = barButtons().last()
            click(bookmark)
            repeat(100) { if (bookmarks(BookmarkType.ART).isNotEmpty()) return@repeat; step() }
            assertEquals(1, bookmarks(BookmarkType.ART).size)
            // A second tap removes it.
            click(barButtons().last())
            // Keeps stepping while any ART bookmark remains, for at most 100 rounds.
            repeat(100) { if (bookmarks(BookmarkType.ART).isNotEmpty()) step() }
            assertEquals(0, bookmarks(BookmarkType.ART).size)
        }
    }

    @Test
    fun theResultIsSharedAsAnImage() {
        launch().use {
            generate("a lone astronaut")
            // Index 1 is the middle bar button, which shares the result.
            click(barButtons()[1])
            repeat(100) { if (shadowOf(context).peekNextStartedActivity() != null) return@repeat; step() }
            val chooser = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the actual SEND intent in `EXTRA_INTENT`. The PNG type and the
            // stream are checked on that inner intent.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/png", send.type)
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM))
        }
    }

    @Test
    fun feedbackWithReasonsAndCommentIsHandedOn() {
        launch().use {
            generate("a quiet harbour")
            tap("Feedback")
            tap("Racism")
            tap("Other")
            typeText("Tell us more", "the boats are missing")
            tap("Send feedback")
            waitForText("Loading, please wait…")
            repeat(100) { if (log.contains("feedback sent")) return@repeat; step() }
            assertTrue(log.toString(), log.contains("feedback sent"))
        }
    }

    @Test
    fun aBannedWordIsRefused() {
        launch().use {
            openTextToImage()
            typePrompt("a damn fox")
            tap("Generate")
            // Gives the refusal 100 steps. A refused prompt must leave no result screen and no
            // history entry behind.
            repeat(100) { step() }
            assertTrue(withText("Generate again") == null && bookmarks(BookmarkType.HISTORY_ART).isEmpty())
        }
    }

    @Test
    fun aFreeUsersLockedRatioOpensThePaywall() {
        launch().use {
            reachHome()
            // Remote config locks 3:4 (the shipped defaults lock none); uproot() ships them again.
            shipDefaultsWith("format_locked", "[\"R_3_4\"]")
            openTextToImage()
            tapTool("3:4")
            waitForText("Continue")
            // `log.toString()` is passed as the failure message, so a miss shows everything that
            // was logged.
            assertTrue(log.toString(), log.any { it.startsWith("subscriptionArgs: ") && "PREMIUM_RATIO" in it })
        }
    }

    @Test
    fun aFreeUsersLockedPremiumStyleOpensThePaywall() {
        launch().use {
            openTextToImage()
            // The row's style and the sheet's go through the same gate.
            tapTool("Watercolor")
            waitForText("Continue")
            assertTrue(log.toString(), log.any { it.startsWith("subscriptionArgs: ") && "PREMIUM_STYLE" in it && "Watercolor" in it })
            log.clear()
            closePaywallAndGift()
            tap("See all")
            // Watercolor is premium (ml_style_free names Realistic and Anime) and no free use is left
            // (premium_styles_free_use_turn 0). The sheet, titled "Art style", covers the row.
            waitForText("Art style")
            // Drops every node that comes before the sheet's title. The later search then skips
            // the row's own "Watercolor" label, which the sheet covers.
            val sheet = nodes().dropWhile { it.config.getOrNull(SemanticsProperties.Text).orEmpty().none { t -> t.text == "Art style" } }
            val label = sheet.first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Watercolor" } }.boundsInWindow
            // Uses the same geometry as `tapTool`, limited to the sheet's nodes: among the
            // clickable nodes above the label that span its centre, it takes the lowest one.
            click(sheet.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.bottom <= label.top + 1 && it.boundsInWindow.left <= label.center.x && it.boundsInWindow.right >= label.center.x }.maxBy { it.boundsInWindow.bottom }, "Watercolor")
            waitForText("Continue")
            assertTrue(log.toString(), log.any { it.startsWith("subscriptionArgs: ") && "PREMIUM_STYLE" in it && "Watercolor" in it })
        }
    }

    @Test
    fun aPremiumUsersPngHasNoWatermark() {
        // The purchase is granted before the launch, so the app starts out as a premium user.
        StandInBilling.grantPurchase("premium_yearly")
        launch().use {
            reachHome()
            // `reachHome` has already run, so this starts from Home instead of calling `generate`.
            generateFromHome("a premium fox")
            assertTrue(!watermarked(saveWritten(1)))
        }
    }

    // ---------------------------------------------------------------- steps

    /** Taps the tile labelled [label] (a Home tool, a style, a ratio): the control above the label. */
    private fun tapTool(label: String) {
        // If no clickable node sits above the label, `maxBy` throws. The +1 allows for a rounding
        // gap between a control's bottom and the label's top.
        val text = waitForText(label).boundsInWindow
        click(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.bottom <= text.top + 1 && it.boundsInWindow.left <= text.center.x && it.boundsInWindow.right >= text.center.x }
            .maxBy { it.boundsInWindow.bottom }, label)
    }

    /** Serves the shipped remote-config defaults with [key] set to [value] (a map alone would replace them all). */
    private fun shipDefaultsWith(key: String, value: String) {
        // Rebuilds the defaults map from the bundled XML. Each `key` element's text is remembered
        // and then stored with the `value` element that follows it, with every value kept as a
        // string.
        val shipped = mutableMapOf<String, Any>()
        context.resources.getXml(R.xml.remote_config_defaults).use { xml ->
            var name = ""
            while (xml.next() != XmlPullParser.END_DOCUMENT) {
                if (xml.eventType == XmlPullParser.START_TAG && xml.name == "key") name = xml.nextText()
                else if (xml.eventType == XmlPullParser.START_TAG && xml.name == "value") shipped[name] = xml.nextText()
            }
        }
        // The `+` adds the key or replaces its shipped value. For example, `format_locked` becomes
        // `["R_3_4"]` while every other default stays as shipped.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(shipped + (key to value))
    }

    private fun openTextToImage() {
        reachHome()
        tapTool("AI Prompt")
        waitForText("Surprise me")
    }

    /** From the start to the result of [prompt], as a free user. */
    private fun generate(prompt: String) {
        reachHome()
        generateFromHome(prompt)
    }

    private fun generateFromHome(prompt: String) {
        tapTool("AI Prompt")
        waitForText("Surprise me")
        typePrompt(prompt)
        tap("Generate")
        waitForText("Generate again", 60)
        drawPicture()
    }

    /** Draws the window a while at the result's middle: the picture loads for the size it is drawn at. */
    private fun drawPicture() {
        repeat(20) {
            // Finds the first node that has a content description and is taller than 300 px. If
            // there is none, that round ends without a step.
            val node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) != null && it.boundsInWindow.height > 300 } ?: return@repeat
            // A 1×1 bitmap keeps the work small while the whole window still runs its draw pass.
            val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
            // Shifting by minus the centre maps the node's centre onto the bitmap's only pixel.
            canvas.translate(-node.boundsInWindow.center.x, -node.boundsInWindow.center.y)
            activity.window.decorView.draw(canvas)
            step()
        }
    }

    /** Waits for [text] up to [seconds] (the generation polls its task in real time). */
    private fun waitForText(text: String, seconds: Int): SemanticsNode {
        // `seconds * 1000L` is computed as a Long, and the deadline is wall-clock time because
        // generation does not follow the stepped main looper.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            withText(text)?.let { return it }
            step()
        }
        // The failure message lists every shown text and the log, so a timeout shows which screen
        // the test got stuck on.
        throw AssertionError("\"$text\" never shown; shown: ${texts()}; log: $log")
    }

    private fun typePrompt(text: String) = typeText(null, text)

    /** Types [text] into the text field (the one showing [hint], or the first). */
    private fun typeText(hint: String?, text: String) {
        // Looks for a field that takes SetText and whose own text or children's text includes the
        // hint. A null hint takes the first such field, and if no field matches it falls back to
        // the last one. With no editable field at all, `last()` throws.
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .firstOrNull { hint == null || hint in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } || hint in it.children.flatMap { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
            ?: nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.last()
        // Calls the field's SetText action directly, without going through a keyboard. The five
        // steps that follow let the screen recompose around the new text.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        repeat(5) { step() }
    }

    private fun fieldText(): String? =
        nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * Climbs to the nearest ancestor that takes a click. A node with no clickable ancestor counts
     * as enabled.
     */
    private fun disabled(node: SemanticsNode): Boolean {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n?.config?.contains(SemanticsProperties.Disabled) == true
    }

    /** The download bar's buttons, left to right: leave, share, bookmark. */
    private fun barButtons(): List<SemanticsNode> {
        // The bar is found by its `download_bar` test tag. Only clickable nodes that lie entirely
        // within its top and bottom count as its buttons.
        val bar = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "download_bar" }
        return nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.top >= bar.boundsInWindow.top && it.boundsInWindow.bottom <= bar.boundsInWindow.bottom }
            .sortedBy { it.boundsInWindow.left }
    }

    /** Saves the result as PNG and gives what was written for the [insert]th new gallery image. */
    private fun saveWritten(insert: Long): ByteArrayOutputStream {
        val written = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert), written)
        saveAsPng()
        return written
    }

    /** Taps "Remove watermark ([watched]/2)" until the ad has played (a tap may find no ad loaded yet and ask for one). */
    private fun watchAd(watched: Int) {
        // Each of the five rounds returns as soon as the counter reads `watched + 1`. Otherwise it
        // taps the current label, if it is shown, and steps 20 times. The final `waitForText`
        // fails if the counter never advanced.
        repeat(5) {
            if (withText("Remove watermark (${watched + 1}/2)") != null) return
            withText("Remove watermark ($watched/2)")?.let { click(it) }
            repeat(20) { step() }
        }
        waitForText("Remove watermark (${watched + 1}/2)")
    }

    /** Saves as PNG; while the picture is still loading ("Not ready yet") tries again. */
    private fun saveAsPng() {
        // Each attempt ends early once "Saved to your gallery" shows. If "Not ready yet" shows
        // instead, the inner loop stops, the message is dismissed and the picture is drawn again
        // before the next attempt.
        repeat(5) {
            tap("Save")
            tap("Save as PNG")
            var steps = 0
            while (withText("Not ready yet") == null && steps++ < 100) {
                if (withText("Saved to your gallery") != null) return
                step()
            }
            tap("OK")
            drawPicture()
        }
        waitForText("Saved to your gallery")
    }

    /** Whether the saved picture (one solid colour from the stand-in) has the watermark in its bottom-right corner. */
    private fun watermarked(written: ByteArrayOutputStream): Boolean {
        // The bottom-right block is compared with the pixel at (10, 10), which serves as the plain
        // background colour.
        val saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        val plain = saved.getPixel(10, 10)
        val w = saved.width
        val h = saved.height
        // The block is a quarter of the width by a tenth of the height, 10 px in from both edges.
        // For 768×1024 that is 192×102 = 19,584 pixels, starting at x = 566, y = 912.
        val corner = IntArray(w / 4 * (h / 10)).also { saved.getPixels(it, 0, w / 4, w - w / 4 - 10, h - h / 10 - 10, w / 4, h / 10) }
        // Any corner pixel that is not near the plain colour counts as a watermark.
        return corner.any { near(it, plain).not() }
    }

    /**
     * Compares the red, green and blue bytes and ignores alpha. 0x80 against 0x97 differs by 23
     * and counts as near, while 0x98 differs by 24 and does not.
     */
    private fun near(a: Int, b: Int): Boolean =
        listOf(16, 8, 0).all { shift -> kotlin.math.abs((a shr shift and 0xff) - (b shr shift and 0xff)) < 24 }

    private fun bookmarks(vararg types: BookmarkType): List<Bookmark> {
        // Reaches the app's own bookmark store through its component, so the assertions see what
        // the app actually stored.
        val component = (context as App).getComponent() as SingletonComponent
        val store = (component.getBookmarkStoreProvider().get() as BookmarkStore).store
        // Loads every bookmark and filters by type in memory. With no types passed, the result is
        // always empty.
        return store.boxFor(Bookmark::class.java).query().build().find().filter { it.type in types }
    }
}
