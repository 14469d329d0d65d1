package app.startup

import Xf.H_2
import app.analytics.AdjustLifecycleCallbacks
import app.billing2.StoreCoroutine
import android.app.Application

/**
 * Callback handed out by [AppInitializer]; [kind] picks the action taken on the result.
 */
class StartupCallback(private val owner: AppInitializer, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Kind 0 needs a Map result and every other kind an AdjustLifecycleCallbacks; a wrong or
        // null result makes the cast throw.
        when (kind) {
            0 -> H_2.B(owner.initScope, null, StoreCoroutine(owner, result as Map<String, Any>, null, 4), 3)
            else -> (owner.context.applicationContext as Application).registerActivityLifecycleCallbacks(result as AdjustLifecycleCallbacks)
        }
    }
}
