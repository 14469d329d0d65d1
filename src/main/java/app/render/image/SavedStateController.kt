/*
 * Restores and saves a StateRegistryImpl's state under one Bundle key. performRestore may run only
 * once and only before the owner reaches STARTED, and performSave merges the restored bundle with
 * fresh output from the providers.
 */
package app.render.image

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.bundles.BundleFactory
import app.state.StateRegistryImpl
import com.bumptech.glide.d_2

class SavedStateController(savedStateRegistryOwner: StateRegistryImpl) {

    val savedStateRegistry: StateRegistryImpl = savedStateRegistryOwner

    val legacyBridge: StateRegistry = StateRegistry(savedStateRegistryOwner)


    fun performRestore(savedState: Bundle?) {
        val registry = savedStateRegistry
        val owner: LifecycleOwner = registry.owner as StateRegistryOwner
        if (!registry.isAttached) {
            registry.performAttach()
        }
        if (owner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            throw IllegalStateException("performRestore cannot be called when owner is ${owner.lifecycle.currentState}")
        }
        if (registry.isRestored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // Without the key, restoredState is null, so performSave starts from an empty bundle.
        registry.restoredState = if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
            d_2.r(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key") else null
        registry.isRestored = true
    }


    fun performSave(outBundle: Bundle) {
        val registry = savedStateRegistry
        val bundle = BundleFactory.bundleOf()
        val restored = registry.restoredState
        if (restored != null) {
            // Restored entries go in first, so a provider saving under the same key replaces its
            // old bundle.
            bundle.putAll(restored)
        }
        // The registry's lock is held while keyToProviders is iterated.
        synchronized(registry.lock) {
            for (entry in registry.keyToProviders.entries) {
                val key = entry.key
                val state = entry.value.saveState()
                bundle.putBundle(key, state)
            }
        }
        // Nothing is written when there are no restored entries and no providers.
        if (!bundle.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }
}
