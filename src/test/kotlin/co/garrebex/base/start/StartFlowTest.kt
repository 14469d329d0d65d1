package co.garrebex.base.start

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.BackendUrls
import backend.BackendStandIn
import com.android.billingclient.api.StandInBilling
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J1-J3 from the program's start: MainActivity launched as the host launches it (the manifest's
 * launcher activity under the real App), with the backend stand-in serving the app's servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartFlowTest {

    @Test
    fun firstOpenGoesThroughIntroAndLanguageToHomeAndASecondStartSkipsIntro() {
        // A subscriber: the intro goes on to the language step rather than to the paywall.
        StandInBilling.grantPurchase("premium_monthly")
        launch().use { scenario ->
            scenario.onActivity { root = it.window.decorView }
            waitFor(INTRO_TEXT)
            repeat(INTRO_PAGES) { if (!has(LANGUAGE_TEXT)) click(NEXT_TEXT) ; step(1_000) }
            waitFor(LANGUAGE_TEXT)
            click(CONTINUE_TEXT)
            waitFor(HOME_TEXT)
        }
        launch().use { scenario ->
            scenario.onActivity { root = it.window.decorView }
            waitFor(HOME_TEXT)
            assertFalse("a second start shows no intro", has(INTRO_TEXT))
        }
    }

    @Test
    fun aChosenLanguageChangesTheLocaleAndSurvivesARestart() {
        StandInBilling.grantPurchase("premium_monthly")
        launch().use { scenario ->
            scenario.onActivity { root = it.window.decorView }
            waitFor(INTRO_TEXT)
            repeat(INTRO_PAGES) { if (!has(LANGUAGE_TEXT)) click(NEXT_TEXT); step(1_000) }
            waitFor(LANGUAGE_TEXT)
            click(SPANISH)
            step(2_000)
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
        launch().use { scenario ->
            step(2_000)
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
    }

    private fun locale(activity: Activity): String =
        activity.resources.configuration.locales[0].language

    private fun launch(): ActivityScenario<Activity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return ActivityScenario.launch(intent)
    }

    private lateinit var root: View

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        fun visit(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        visit(root.rootView)
        return all
    }

    private fun textOf(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    private fun has(text: String) = nodes().any { textOf(it).contains(text, ignoreCase = true) }

    /** Lets the main thread and the app's background work run for [ms]. */
    private fun step(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            left -= 100
        }
    }

    private fun waitFor(text: String) {
        repeat(300) {
            if (has(text)) return
            step(200)
        }
        throw AssertionError("\"$text\" never showed; the screen shows: " + nodes().map(::textOf).filter { it.isNotEmpty() })
    }

    /** Clicks the node that shows [text], or the nearest clickable parent of it. */
    private fun click(text: String) {
        val target = nodes().firstOrNull { textOf(it).contains(text, ignoreCase = true) }
            ?: throw AssertionError("no \"$text\" to click")
        var node: SemanticsNode? = target
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action
        assertTrue("\"$text\" can't be clicked", action != null)
        action!!.invoke()
        step(500)
    }

    companion object {
        private const val INTRO_PAGES = 6
        private const val INTRO_TEXT = "Next"
        private const val NEXT_TEXT = "Next"
        private const val LANGUAGE_TEXT = "Language"
        private const val CONTINUE_TEXT = "Continue"
        private const val HOME_TEXT = "Home"
        private const val SPANISH = "Español"

        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
            System.setProperty(BackendUrls.PROPERTY, backend.url)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(BackendUrls.PROPERTY)
            backend.stop()
        }
    }
}
