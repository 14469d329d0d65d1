package registry

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import app.core.PlayerHandle
import app.core.AnalyticsTracker
import java.lang.ref.WeakReference

/**
 * The app's screen that is open now, for work that must show something over it (full-screen
 * ads). MainActivity sets [currentActivity] when it is created.
 */
object ActivityRegistry : LifecycleObserver {
    /** Held weakly, so a destroyed activity is not kept alive. */
    @JvmField
    @Volatile
    var currentActivity: WeakReference<Activity>? = null

    /**
     * Listeners told of a new current activity. The shrinker removed their type, so MainActivity
     * finds this empty (a listener here is a build mistake); nothing adds one.
     */
    @JvmField
    val listeners: MutableList<Any> = mutableListOf()

    /** The open activity, or null when none is (or it was finishing). */
    val current: Activity?
        get() = currentActivity?.get()?.takeUnless { it.isFinishing }

    /** Where the ad providers report their ads' events (loads, shows, clicks, revenue). */
    val analytics: AnalyticsTracker get() = AnalyticsTracker

    // The three players that StartupSuspendLambda kind 1 releases when it puts this object on the
    // process lifecycle; no class in the tree sets one, so they stay null.
    @JvmField
    var primary: PlayerHandle? = null

    @JvmField
    var secondary: PlayerHandle? = null

    @JvmField
    var tertiary: PlayerHandle? = null
}
