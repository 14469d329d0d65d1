package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import cache.AdCache
import co.garrebex.base.data.ad_config.AdIdConfigs
import model.ConnectionState

/**
 * The interstitial ads shown before a free user's generation: one ad is kept loaded ahead by an
 * [InterstitialProvider] and shown on request; after each show (or a show with no ad) the next
 * one is asked for.
 */
object InterstitialAds {
    /**
     * The ad unit of interstitial ads. The app's ad ids come in [AdIdConfigs], whose source is not
     * in the app, so this is blank (and nothing loads) until one is set.
     */
    @Volatile
    var adUnitId: String = AdIdConfigs().interstitialAdId

    private var cache: AdCache? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun cacheFor(context: Context): AdCache = synchronized(this) {
        cache?.takeIf { it.adUnitId == adUnitId }
            ?: AdCache(InterstitialProvider(context.applicationContext), adUnitId).also { cache = it }
    }

    /** Asks for an ad ahead of its show, unless one is loaded or on its way. */
    fun load(context: Context) {
        mainHandler.post { cacheFor(context).load() }
    }

    /**
     * Shows the loaded ad over [activity]; [callback] hears Opened, then Closed, or Failed when no
     * ad is loaded. Runs on the main thread, as the ad SDK requires.
     */
    fun show(activity: Activity, callback: (ConnectionState) -> Unit) {
        mainHandler.post {
            val cache = cacheFor(activity)
            cache.provider.showAd(activity) { state ->
                // The shown ad is gone once closed or failed: ask for the next one.
                if (state != ConnectionState.Opened) cache.load()
                callback(state)
            }
        }
    }
}
