/*
 * Hosts the settings screen's `Content` in a bare activity, inside a two-route NavHost. The
 * paywall route there only shows the text "Paywall", so the navigation argument can be read from
 * the back stack. The app's singleton component is built per test, and its store is closed
 * afterwards. `step` advances the main looper by 100 ms of simulated time and lays out again;
 * `waitForText` and `tap` are built on it to find nodes and press them.
 */
package co.garrebex.base.ui.features.setting

import A1.q0_2
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import co.garrebex.base.FragmentProviders
import co.garrebex.base.ServiceComponentImpl
import co.garrebex.base.SingletonComponent
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import io.objectbox.BoxStore
import java.time.Duration
import launcher.composeNodes
import launcher.layOutCompose
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization.AppJson
import theme.ThemeMode

/**
 * The settings screen's body as SettingsScreen hands it its state (a free user whose
 * language is French): the header and both cards, the support mail and the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h780dp-xxhdpi")
class SettingsContentTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and component.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val component = SingletonComponent(q0_2(activity.application))
    private lateinit var navController: NavHostController

    // The store is shared by the process; the next test opens its own.
    @After
    fun closeStore() = (component.provider18.get() as BoxStore).close()

    private fun showSettings() {
        // The graph's subscription view model, as the settings screen gets it.
        val subscription = FragmentProviders(component, ServiceComponentImpl(component)).holders()[25].get() as SubscriptionViewModel
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "setting_screen") {
                composable("setting_screen") {
                    // Passes "fr" as the language, which is why the card shows "Français".
                    Content(false, RoundedCornerShape(16), "fr", navController, ThemeMode.Dark, subscription, LocalContext.current)
                }
                // The route pattern must match the one the screen navigates to, so that
                // `parametersArg` shows up in the back stack entry.
                composable("subscription_screen?parametersArg={parametersArg}") { Text("Paywall") }
            }
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        layOutCompose(listOf(activity.window.decorView))
    }

    private fun texts(): List<String> =
        composeNodes(listOf(activity.window.decorView)).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun waitForText(text: String) {
        // Up to 50 steps of 100 ms, which is 5 seconds of simulated time.
        repeat(50) {
            if (text in texts()) return
            step()
        }
        throw AssertionError("\"$text\" never shown; shown: ${texts()}")
    }

    /** Taps what shows [text]: the nearest node holding it that takes a click. */
    private fun tap(text: String) {
        waitForText(text)
        // Takes the first node whose text equals `text` exactly, then climbs to a clickable
        // ancestor. If there is none, the `!!` throws.
        var node: SemanticsNode? = composeNodes(listOf(activity.window.decorView))
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        repeat(3) { step() }
    }

    @Test
    fun aFreeUserSeesBothCardsAndMailsSupportWithTheAppVersionInTheSubject() {
        showSettings()
        waitForText("Upgrade to Premium")
        waitForText("Français")
        waitForText("Contact support")

        tap("Contact support")

        // `nextStartedActivity` takes the intent that the support tap started off the queue.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        // The subject is built from the installed package's `versionName`, so the expected value
        // follows whatever version the test build has.
        assertEquals("[Android] AI ART $version - Support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun theUpgradeButtonOpensThePaywallFromTheSettings() {
        showSettings()

        tap("Try Premium")

        waitForText("Paywall")
        // The paywall argument is JSON, decoded with the app's own serializer.
        val argument = navController.currentBackStackEntry?.arguments?.getString("parametersArg")!!
        val paywall = AppJson.json.decodeFromString(SubscriptionArg.serializer(), argument)
        assertEquals("SETTING" to "PREMIUM_BADGE", paywall.screenName to paywall.sourceName)
    }
}
