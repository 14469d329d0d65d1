package app.startup

import Xf.H_2
import app.billing2.StoreCoroutine

/**
 * Callback handed out by [AppInitializer]; [kind] picks the action taken on the result.
 *
 * Out of the build: StartupCallback's kind 0 (the other kind is built in StartupCallback.kt),
 * moved here as it was. It launches StoreCoroutine kind 4 with a Map result; StoreCoroutine exists
 * nowhere and nothing in the tree hands the callback a Map (README).
 */
class StartupCallbackUnbuilt(private val owner: AppInitializer, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Kind 0 needs a Map result and every other kind an AdjustLifecycleCallbacks; a wrong or
        // null result makes the cast throw.
        when (kind) {
            0 -> H_2.B(owner.initScope, null, StoreCoroutine(owner, result as Map<String, Any>, null, 4), 3)
        }
    }
}
