package launcher

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.BackendUrls
import backend.BackendStandIn
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber

/**
 * The start command (README, "Starting the program"), not a test: launches the app as its host
 * does (the launcher activity of the manifest, under the manifest's application), with the
 * backend stand-in serving the app's servers; waits until the first screen settles, then writes
 * a screenshot of it (PNG, `start.screenshot`, default target/start-screen.png) and prints the
 * texts on it; `-Dstart.log=true` also prints the app's log. Kept out of the test runs
 * (surefire excludes this package); run it with
 * `mvn -o test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone-sized screen (1080x2340 pixels).
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartLauncher {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // -Dstart.log=true also prints the app's log (its Timber calls) while it starts.
        if (System.getProperty("start.log") == "true") {
            Timber.plant(object : Timber.Tree() {
                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) =
                    println("log: ${tag ?: "-"}: $message${t?.let { " ($it)" } ?: ""}")
            })
        }
        // As a home screen does: the package's launcher intent names the activity to start.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("The manifest names no launcher activity")
        println("start: ${intent.component?.className} under ${context.javaClass.name}")
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            scenario.onActivity { root = it.window.decorView }
            val settled = settle()
            println("start: first screen ${if (settled) "settled" else "still changing after ${TIMEOUT_MS / 1000} s"}")
            println("start: texts on the screen:")
            texts().forEach { println("  $it") }
            val screenshot = File(System.getProperty("start.screenshot", "target/start-screen.png"))
            screenshot.absoluteFile.parentFile.mkdirs()
            scenario.onActivity { activity ->
                val bitmap = draw(activity)
                screenshot.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                println("start: screenshot ${screenshot.absolutePath} (${bitmap.width}x${bitmap.height})")
            }
        }
    }

    /** The activity's window as it is drawn now. */
    private fun draw(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Runs the main thread and lets the app's background work go on until what the screen shows
     * (texts, descriptions, progress) stayed the same for [STABLE_MS] of real time; false when it
     * was still changing after [TIMEOUT_MS].
     */
    private fun settle(): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val started = System.currentTimeMillis()
        var last: List<String>? = null
        var sameSince = started
        while (System.currentTimeMillis() - started < TIMEOUT_MS) {
            // Main-thread time moves on in steps (animations, delays); background threads run in
            // real time meanwhile.
            looper.idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(STEP_MS / 2)
            layOutCompose(listOf(root))
            val now = fingerprint()
            if (now != last) {
                last = now
                sameSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - sameSince >= STABLE_MS) {
                return true
            }
        }
        return false
    }

    /** The window's root view (the activity's decor view). */
    private lateinit var root: View

    /** The semantics nodes of every Compose view in the window, in tree order. */
    private fun nodes(): List<SemanticsNode> = composeNodes(listOf(root))

    private fun fingerprint(): List<String> = nodes().map { node ->
        val config = node.config
        listOf(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(),
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(),
            config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current?.toString(),
        ).joinToString("|")
    }

    /** The texts on the screen in tree order, then what images and icons describe themselves as. */
    private fun texts(): List<String> {
        val nodes = nodes()
        val texts = nodes.flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        val descriptions = nodes.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        return texts.map { "\"$it\"" } + descriptions.map { "[image] $it" }
    }

    companion object {
        private const val STEP_MS = 100L
        private const val STABLE_MS = 3_000L
        private const val TIMEOUT_MS = 60_000L

        private lateinit var backend: BackendStandIn

        // Before the application starts (its start-up work goes to the servers at once).
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
            System.setProperty(BackendUrls.PROPERTY, backend.url)
            println("start: backend stand-in at ${backend.url}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(BackendUrls.PROPERTY)
            backend.stop()
        }
    }
}
