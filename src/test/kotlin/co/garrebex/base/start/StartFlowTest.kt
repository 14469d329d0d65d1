package co.garrebex.base.start

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.BackendUrls
import backend.BackendStandIn
import co.garrebex.base.MainActivity
import co.garrebex.base.ui.features.home.HomeViewModel
import co.garrebex.base.ui.features.language.ChangeLanguage
import co.garrebex.base.ui.features.language.LanguageViewModel
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * J1-J3 from the program's start: MainActivity launched as the host launches it (the manifest's
 * launcher activity under the real App), with the backend stand-in serving the app's servers.
 * Where splash sends the user is read from its own log lines ("Open intro screen", ...).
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

    @After fun uproot() = Timber.uproot(tree)

    @Test
    fun firstOpenGoesToIntroAndAStartAfterHomeSkipsIt() {
        launch().use { scenario ->
            waitForLog("Open intro screen")
            // Reaching home ends the first open: the home screen's view model, from MainActivity's
            // own graph, records it.
            scenario.onActivity { ViewModelProvider(it)[HomeViewModel::class.java] }
            step(2_000)
        }
        log.clear()
        launch().use {
            waitForLog("Leaving splash")
            step(1_000)
            assertFalse("a second start shows no intro", log.contains("Open intro screen"))
            // A free user: splash sends a returning user to home or to the paywall.
            assert(log.contains("Open home screen") || log.contains("Open subscription screen")) { log.toString() }
        }
    }

    @Test
    fun aChosenLanguageChangesTheLocaleAndSurvivesARestart() {
        launch().use { scenario ->
            waitForLog("Open intro screen")
            scenario.onActivity { activity ->
                // The view model the language screen gets, from MainActivity's own graph.
                ViewModelProvider(activity)[LanguageViewModel::class.java].selectLanguage(ChangeLanguage("es", activity))
            }
            step(2_000)
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
        launch().use { scenario ->
            step(2_000)
            scenario.onActivity { assertEquals("es", locale(it)) }
        }
    }

    private fun locale(activity: Activity): String = activity.resources.configuration.locales[0].language

    private fun launch(): ActivityScenario<MainActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return ActivityScenario.launch(intent)
    }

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

    private fun waitForLog(line: String) {
        repeat(300) {
            if (log.contains(line)) return
            step(200)
        }
        throw AssertionError("\"$line\" never logged; the log: $log")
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
