package cache

import ads.AdStore
import base.AdProvider
import com.google.android.gms.ads.LoadAdError
import logging.Logger

/**
 * Keeps one ad of unit [adUnitId] loaded ahead for [provider]: [load] asks for one unless one is
 * loaded or on its way; the load callbacks put it in [store] or report [onLoadFailed].
 */
class AdCache(val provider: AdProvider, val adUnitId: String) {
    @Volatile
    private var loading = false

    /** Where a loaded ad goes (the provider's holder); the load is over then. */
    val store: AdStore = AdStore(provider.adHolder) { loading = false }

    /** Asks for an ad unless one is loaded, on its way, or no ad unit is set. */
    fun load() {
        if (loading || provider.isAdAvailable || adUnitId.isEmpty()) return
        loading = true
        provider.loadAd(adUnitId, this)
    }

    /** Called when no ad came; the next [load] asks again. */
    fun onLoadFailed(error: LoadAdError) {
        loading = false
        Logger.tag("AdCache").w("ad %s not loaded: %d %s", adUnitId, error.code, error.message)
    }
}
