package co.garrebex.base.pay

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.startup.StorekitManager
import co.garrebex.base.App
import co.garrebex.base.SingletonComponent
import com.google.firebase.analytics.FirebaseAnalytics
import launcher.LaunchedAppTest
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import preferences.PreferenceKeys
import storage.DataStoreAccess
import storage.IS_FIRST_OPEN
import storage.LocalStorage

/**
 * Steps the purchase and settings job tests share: the app's store manager and navigation, as the
 * launched program holds them, and the analytics events it sent.
 */
abstract class PayTestSteps : LaunchedAppTest() {

    /** The app's one store manager (the singleton graph's). */
    protected fun store(): StorekitManager {
        val app = ApplicationProvider.getApplicationContext<App>()
        return (app.getComponent() as SingletonComponent).storekitManagerProvider.get() as StorekitManager
    }

    /**
     * The launched app's navigation controller: the graph's host registers it with the activity's
     * lifecycle, which is where a test can reach it to run the program's own navigation steps.
     */
    protected fun nav(): NavController {
        val registry = (activity as ComponentActivity).lifecycle as LifecycleRegistry
        val field = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        for ((observer, _) in field.get(registry) as Iterable<Map.Entry<Any, Any>>) {
            for (f in observer.javaClass.declaredFields) {
                f.isAccessible = true
                (f.get(observer) as? NavController)?.let { return it }
            }
        }
        throw AssertionError("no navigation controller")
    }

    /** Runs [action] on the main thread, as a tap would, then lets the app run a few steps. */
    protected fun onMain(action: () -> Unit) {
        activity.runOnUiThread(action)
        repeat(10) { step() }
    }

    /** Steps the app until [condition] holds. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            step()
        }
        throw AssertionError("$what never happened; shown: ${texts()}; log: $log")
    }

    // The analytics stand-in keeps the events of the whole run; a test reads those sent after it began.
    private var eventsBefore = 0

    @Before
    fun markEvents() {
        eventsBefore = allEvents().size
    }

    /**
     * The app's stored settings live in a DataStore that outlives a test in this process. What
     * these tests change (first open, theme, offer start, purchase flags) is taken back after each
     * test, so the next test class starts as a fresh install does; what the start-up writes once
     * a process stays.
     */
    @After
    fun forgetStoredSettings() = runBlocking<Unit> {
        DataStoreAccess.dataStore(ApplicationProvider.getApplicationContext()).edit {
            for (key in listOf(IS_FIRST_OPEN, PreferenceKeys.themeMode, LocalStorage.OFFER_STARTED_AT_KEY, LocalStorage.PREMIUM_KEY, LocalStorage.REMOVE_ADS_KEY)) {
                it.remove(key)
            }
        }
    }

    private fun allEvents(): List<String> =
        FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext<Context>()).logged().map { it.name }

    /** The names of the analytics events the app sent during this test. */
    protected fun events(): List<String> = allEvents().drop(eventsBefore)

    /**
     * A free user's start, up to the paywall it shows: after the intro on a first open (its reviews
     * dialog answered "Not now"), at once on a later one. The app's stored settings outlive a
     * test, so either may come.
     */
    protected fun toStartPaywall() {
        repeat(300) {
            if (withText("Turn your ideas into") != null) {
                repeat(4) { tap("Next") }
                tap("Not now")
            }
            if (withText("Weekly") != null && withText("Continue") != null) return
            step()
        }
        throw AssertionError("no paywall; shown: ${texts()}; log: $log")
    }

    /** The views of type [type] on the screens shown. */
    protected fun <T : View> views(type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(view: View) {
            if (type.isInstance(view)) found += type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach(::walk)
        return found
    }
}
