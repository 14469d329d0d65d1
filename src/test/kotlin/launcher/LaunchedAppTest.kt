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
     * A free user's first start, up to Home: the intro's pages, "Not now" on its reviews dialog, the
     * paywall closed, and the countdown gift that this may offer (once a process) dismissed with Back.
     */
    protected fun reachHomeAsFreeUser() {
        waitForText("Turn your ideas into")
        repeat(4) { tap("Next") }
        tap("Not now")
        closePaywall()
        repeat(300) {
            if (withText("A gift for you!") != null) {
                ShadowDialog.getLatestDialog().onBackPressed()
                repeat(5) { step() }
            }
            if (withText("Home") != null) return
            step()
        }
        throw AssertionError("Home never shown; shown: ${texts()}; log: $log")
    }

    companion object {
        internal lateinit var backend: BackendStandIn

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
