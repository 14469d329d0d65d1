package co.garrebex.base.start

import android.app.Activity
import android.app.Application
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
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import launcher.composeNodes
import launcher.layOutCompose
import java.util.Collections
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * J1-J3 from the program's start: MainActivity launched as the host launches it (the manifest's
 * launcher activity under the real App), with the backend stand-in serving the app's servers; the
 * screens are read and tapped through their semantics, as a user sees and taps them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartFlowTest {

    private val log: MutableList<String> = Collections.synchronizedList(mutableListOf())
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

    @Test
    fun aPremiumFirstOpenGoesThroughIntroAndLanguageToHomeAndTheNextStartSkipsIntro() {
        // The shipped remote-config defaults sell nothing; this user bought the catalogue's one
        // subscription.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("subscription_items" to """[{"id":"1","productId":"premium_monthly","name":"Monthly","isActive":true}]"""),
        )
        StandInBilling.grantPurchase("premium_monthly")
        launch().use { scenario ->
            waitForText("Turn your ideas into")
            tap("Next")
            waitForText("Discover Endless")
            tap("Next")
            waitForText("Resize & Expand")
            tap("Next")
            waitForText("Easy")
            // The last page's Next ends the intro; a premium user goes on to the language step.
            tap("Next")
            waitForText("Français")
            tap("Español")
            tap("Continue")
            waitForText("Home")
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
        log.clear()
        launch().use { scenario ->
            waitForText("Home")
            assertFalse("a second start shows no intro", log.contains("Open intro screen"))
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
    }

    @Test
    fun aFreeUserEndsTheIntroAtTheReviewsDialogWhoseRatingOpensTheStorePageThenThePaywall() {
        launch().use {
            waitForText("Turn your ideas into")
            repeat(4) { tap("Next") }
            tap("Rate us")
            val store = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            // The store address is the one the first commit's rating step (GenerateArtCoroutine case 1) opens.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store?.dataString)
            waitForText("Continue")
            assert(log.any { it.startsWith("subscriptionArgs: ") }) { log.toString() }
        }
    }

    @Test
    fun aFreeUserClosingThePaywallIsOfferedTheCountdownGift() {
        launch().use {
            waitForText("Turn your ideas into")
            repeat(4) { tap("Next") }
            tap("Not now")
            waitForText("Continue")
            // The paywall's close button (an icon, the first control at the top) starts the offer.
            val close = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .minBy { it.boundsInWindow.top + it.boundsInWindow.left }
            close.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            repeat(5) { step() }
            waitForText("A gift for you!")
            waitForText("Offer ends in")
            waitForText("Claim offer")
        }
    }

    private fun locale(activity: Activity): String = activity.resources.configuration.locales[0].language

    private lateinit var activity: Activity

    private fun launch(): ActivityScenario<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return ActivityScenario.launch<MainActivity>(intent).also { it.onActivity { a -> activity = a } }
    }

    /** The windows on the screen: the activity's and a dialog's shown over it. */
    private fun windows(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** Lets the main thread and the app's background work run for a step, then lays out the screens. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
        layOutCompose(windows())
    }

    private fun nodes(): List<SemanticsNode> = composeNodes(windows())

    private fun withText(text: String): SemanticsNode? =
        nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun waitForText(text: String): SemanticsNode {
        repeat(300) {
            withText(text)?.let { return it }
            step()
        }
        throw AssertionError("\"$text\" never shown; shown: ${nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }}; log: $log")
    }

    /** Taps what shows [text]: the nearest node holding it that takes a click. */
    private fun tap(text: String) {
        var node: SemanticsNode? = waitForText(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val onClick = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("\"$text\" takes no click")
        onClick()
        repeat(5) { step() }
    }

    companion object {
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
