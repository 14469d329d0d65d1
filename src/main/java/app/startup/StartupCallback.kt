package app.startup

import app.analytics.AdjustLifecycleCallbacks
import android.app.Application

/**
 * Callback handed out by [AppInitializer]; [kind] picks the action taken on the result. Kind 0's
 * action is in StartupCallbackUnbuilt.kt, out of the build (README); the analytics start hands
 * kind 1 to AnalyticsManager.initProviders.
 */
class StartupCallback(private val owner: AppInitializer, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Kind 0 needs a Map result and every other kind an AdjustLifecycleCallbacks; a wrong or
        // null result makes the cast throw.
        when (kind) {
            else -> (owner.context.applicationContext as Application).registerActivityLifecycleCallbacks(result as AdjustLifecycleCallbacks)
        }
    }
}
