package co.garrebex.base.home

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.content.ClipboardManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ActivityScenario
import co.garrebex.base.MainActivity
import com.android.billingclient.api.StandInBilling
import java.io.ByteArrayOutputStream
import launcher.LaunchedAppTest
import launcher.composeNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** From the program's start: Home, trending and template detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobsTest : LaunchedAppTest() {
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    @Test
    fun homeDrawsItsToolsInTheCodesOrderAndItsSectionsAndEachOpensItsScreen() {
        // The tools keep the code's order, not the shipped home_menu_items' order.
        reachHomeAsPremiumUser()
        assertEquals(TOOLS, texts().filter { it in TOOLS })
        // The countdown banner is for free users only.
        assertTrue(texts().none(COUNTDOWN::matches))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked?.requestedPermissions?.toList())
        waitForText("Trending")
        scrollHomeTo(3)
        // The face-swap templates are the FACE_SWAP feeds, by name; one opens the builder with it.
        waitForText("Face Swap Templates")
        tap("Anime")
        assertTrue(log.toString(), log.any { it.startsWith("face_swap_builder_screen?parametersArg=") && "Anime" in Uri.decode(it) })
        // The builder finds the feed picture's face.
        fun faces() = nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("template face") }
        repeat(100) { if (faces().isEmpty()) step() }
        assertEquals(1, faces().size)
        back()
        scrollHomeTo(0)
        // A tool opens its own screen with its own argument; the permission is not asked again.
        tapTool("AI Enhance")
        assertTrue(log.toString(), log.any { it.startsWith("ai_editor_screen?parametersArg=") && "ENHANCE" in Uri.decode(it) })
        val last = shadowOf(activity).lastRequestedPermission!!
        assertTrue(last.requestedPermissions.toList().toString(), last === asked || Manifest.permission.POST_NOTIFICATIONS !in last.requestedPermissions)
    }

    @Test
    fun aFreeUsersHomeCountsTheOfferDownFromThePaywallsClose() {
        scenario = launch()
        reachHome()
        // Closing the paywall started the offer: countdown_offer_minutes (30) from then.
        repeat(100) { if (texts().none(COUNTDOWN::matches)) step() }
        val shown = texts().first(COUNTDOWN::matches)
        assertTrue(shown, shown.substringBefore(':').toInt() in 29..30)
    }

    @Test
    fun featuresSeeAllListsTheImageToImageFeedsAndAFeedOpensTemplateDetail() {
        reachHomeAsPremiumUser()
        scrollHomeTo(4)
        seeAllOf("Features")
        waitForText("a img_img picture in anime style")
        // Trending keeps the feeds of the argument's art type only.
        assertFalse(texts().toString(), texts().any { it.startsWith("a txt_img") || it.startsWith("a face_swap") })
        tap("a img_img picture in anime style")
        waitForText("Apply template")
        assertTrue(texts().toString(), "a img_img picture in anime style" in texts())
    }

    @Test
    fun templateDetailSwipesCopiesThePromptAndUsesTheTemplateOnItsGenerateScreen() {
        reachHomeAsPremiumUser()
        // Trending's "See all" lists the trending feeds.
        seeAllOf("Trending")
        tap("a txt_img picture in realistic style")
        waitForText("Apply template")
        // The pager holds the feed, then the text-to-image templates.
        val pager = nodes().first { it.config.getOrNull(SemanticsActions.PageRight) != null }
        pager.config[SemanticsActions.PageRight].action!!()
        repeat(10) { step() }
        waitForText("a landscape in realistic style")
        // The copy button sits on the prompt card's title row.
        val title = waitForText("Prompt")
        val copy = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
            .filter { it.boundsInWindow.left >= 0 && it.boundsInWindow.right <= activity.window.decorView.width }
            .minBy { abs(it.boundsInWindow.center.y - title.boundsInWindow.center.y) }
        click(copy)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("a landscape in realistic style", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        tap("Apply template")
        // Text-to-image opens with the template's prompt.
        waitForText("Generate")
        assertTrue(log.toString(), log.any { it.startsWith("UpdatePrompt(") && "prompt=a landscape in realistic style" in it })
    }

    @Test
    fun templateDetailSavesAFreeUsersPngWatermarkedAndSendsItsPdfToThePaywall() {
        scenario = launch()
        reachHome()
        val saved = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")) { saved }
        openTemplateExport()
        // The saved message shows in the screen's popup, a window of its own, for two seconds.
        val popupTexts = mutableSetOf<String>()
        ViewRootForTest.onViewCreatedCallback = { root ->
            root.view.viewTreeObserver.addOnGlobalLayoutListener { popupTexts += composeNodes(listOf(root.view)).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } } }
        }
        tap("Save as PNG")
        repeat(100) { if ("Saved successfully" !in popupTexts) step() }
        assertTrue(popupTexts.toString(), "Saved successfully" in popupTexts)
        // Copying the prompt then shows its own message, not the saved one.
        popupTexts.clear()
        val label = waitForText("Prompt").boundsInWindow
        click(nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.left > label.right && it.boundsInWindow.top < label.bottom && it.boundsInWindow.bottom > label.top }, "copy")
        repeat(100) { if ("Copied to clipboard" !in popupTexts) step() }
        ViewRootForTest.onViewCreatedCallback = null
        assertTrue(popupTexts.toString(), "Copied to clipboard" in popupTexts)
        val picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // The feed's picture is one colour: the watermark stands far off it.
        val first = picture.getPixel(0, 0)
        assertTrue((0 until picture.width step 4).any { x -> (0 until picture.height step 4).any { y -> abs(Color.red(picture.getPixel(x, y)) - Color.red(first)) > 40 } })
        openTemplateExport(opened = true)
        tap("Save as PDF")
        // A free user's PDF opens the paywall instead.
        waitForText("Restore")
        assertTrue(log.toString(), log.any { it.startsWith("subscriptionArgs:") && "screenName=TEMPLATE_CONTENT, sourceName=PREMIUM_SAVE_FORMAT" in it })
    }

    @Test
    fun aPremiumUsersSaveAsPdfOpensTheDocumentPicker() {
        reachHomeAsPremiumUser()
        openTemplateExport()
        tap("Save as PDF")
        repeat(20) { step() }
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT to "application/pdf", picker.action to picker.type)
        assertEquals("pdf", picker.getStringExtra(Intent.EXTRA_TITLE)?.substringAfterLast('.'))
    }

    /** Opens a trending template's detail (unless [opened]) and its sheet, through the top bar's end icon. */
    private fun openTemplateExport(opened: Boolean = false) {
        if (!opened) {
            seeAllOf("Trending")
            tap("a txt_img picture in realistic style")
        }
        waitForText("Apply template")
        val width = activity.window.decorView.width
        click(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null && it.boundsInWindow.right <= width }
            .minBy { it.boundsInWindow.top - it.boundsInWindow.left }, "more")
        repeat(10) { step() }
    }

    /** A start of a user who bought a plan of the shipped catalogue, up to Home with its tools. */
    private fun reachHomeAsPremiumUser() {
        StandInBilling.grantPurchase("premium_yearly")
        scenario = launch()
        reachHome()
        waitForText("AI Enhance")
    }

    /** Taps the tool labelled [label]: its icon above the label takes the click. */
    private fun tapTool(label: String) {
        val text = waitForText(label).boundsInWindow
        val icon = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minBy { abs(it.boundsInWindow.center.x - text.center.x) + abs(it.boundsInWindow.bottom - text.top) }
        click(icon, label)
    }

    private fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        repeat(10) { step() }
    }

    /** Scrolls Home's list to its item [index] (0 and 1 the tools, 2 trending, 3 face swap, 4 features). */
    private fun scrollHomeTo(index: Int) {
        val list = nodes().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!(index)
        repeat(10) { step() }
    }

    /** Taps the "See all" on the header row of the section titled [title]. */
    private fun seeAllOf(title: String) {
        val header = waitForText(title)
        val seeAll: SemanticsNode = nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "See all" } }
            .minBy { abs(it.boundsInWindow.top - header.boundsInWindow.top) }
        click(seeAll, "See all of $title")
    }

    private companion object {
        val COUNTDOWN = Regex("\\d\\d:\\d\\d")
        val TOOLS = listOf("Magic Brush", "AI Enhance", "AI Photo", "AI Restore", "FaceSwap", "AI Prompt", "Resize")
    }
}
