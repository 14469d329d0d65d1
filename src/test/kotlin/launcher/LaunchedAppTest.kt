package launcher

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.BackendUrls
import app.remoteconfig.RemoteConfigValues
import backend.BackendStandIn
import co.garrebex.base.MainActivity
import com.android.billingclient.api.StandInBilling
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * The program run from its start for job tests: MainActivity launched as the host launches it (the
 * manifest's launcher activity under the real App), with the backend stand-in serving the app's
 * servers; screens are read and tapped through their semantics, as a user sees and taps them.
 * Subclasses add @RunWith(RobolectricTestRunner::class).
 */
abstract class LaunchedAppTest {

    protected val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log += message
        }
    }

    @Before fun plant() = Timber.plant(tree)

    @After
    fun uproot() {
        Timber.uproot(tree)
        StandInBilling.reset()
        RemoteConfigValues.init(ApplicationProvider.getApplicationContext())
    }

    protected lateinit var activity: Activity

    protected fun launch(): ActivityScenario<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return ActivityScenario.launch<MainActivity>(intent).also { it.onActivity { a -> activity = a } }
    }

    /** The windows on the screen: the activity's and a dialog's shown over it. */
    protected fun windows(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** Lets the main thread and the app's background work run for a step, then lays out the screens. */
    protected fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
        layOutCompose(windows())
    }

    protected fun nodes(): List<SemanticsNode> = composeNodes(windows())

    protected fun texts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun textsUnder(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::textsUnder)

    protected fun withText(text: String): SemanticsNode? =
        nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    protected fun waitForText(text: String): SemanticsNode {
        repeat(300) {
            withText(text)?.let { return it }
            step()
        }
        throw AssertionError("\"$text\" never shown; shown: ${texts()}; log: $log")
    }

    /** Taps what shows [text]: the nearest node holding it that takes a click. */
    protected fun tap(text: String) = click(waitForText(text), text)

    /** Clicks [start] or the nearest ancestor that takes a click, then lets the app run a few steps. */
    protected fun click(start: SemanticsNode, what: String = start.toString()) {
        var node: SemanticsNode? = start
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val onClick = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("\"$what\" takes no click")
        onClick()
        repeat(5) { step() }
    }

    /** Closes the paywall shown: its close button is an icon, the first control at the top. */
    protected fun closePaywall() {
        waitForText("Continue")
        click(nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.minBy { it.boundsInWindow.top + it.boundsInWindow.left })
    }

    /**
     * A start up to Home, for a free or a premium user, on the class's first start or a later one
     * (the app keeps its first-open flag for the process, so only the first start has the intro):
     * the intro's pages, then "Not now" on a free user's reviews dialog or the language step's
     * "Continue" for a premium one; a free user's paywall (shown at once on a later start) closed,
     * and the countdown gift that this may offer (once a process) closed.
     */
    protected fun reachHome() {
        repeat(400) {
            when {
                withText("A gift for you!") != null -> closeGift()
                // The paywall's close is tried every tenth step: it takes a while to take a click.
                withText("Restore") != null -> if (it % 10 == 9) closePaywall()
                withText("Home") != null -> return
                withText("Not now") != null -> tap("Not now")
                withText("Turn your ideas into") != null -> repeat(4) { tap("Next") }
                withText("Continue") != null -> tap("Continue")
            }
            step()
        }
        throw AssertionError("Home never shown; shown: ${texts()}; log: $log")
    }

    /** Closes the paywall shown and the countdown gift that closing it may offer (once a process). */
    protected fun closePaywallAndGift() {
        closePaywall()
        repeat(100) {
            if (withText("A gift for you!") != null) closeGift() else if (withText("Continue") == null) return
            step()
        }
    }

    /** Closes the countdown gift: its one control other than "Claim offer" (Back doesn't dismiss it). */
    private fun closeGift() {
        val gift = composeNodes(listOf(ShadowDialog.getLatestDialog().window!!.decorView))
        click(gift.first { it.config.getOrNull(SemanticsActions.OnClick) != null && "Claim offer" !in textsUnder(it) }, "the gift's close")
    }

    companion object {
        /** The backend stand-in the app talks to during the class's tests. */
        lateinit var backend: BackendStandIn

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
