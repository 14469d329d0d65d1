/*
 * Loads and shows interstitial ads: loadAd hands the result to InterstitialLoadCallback, which
 * fills the cache, and showAd takes the ad from the holder, attaches callbacks and shows it.
 */
package ads

import android.app.Activity
import android.content.Context
import base.AdProvider
import cache.AdCache
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import holder.InterstitialHolder
import model.ConnectionState
import registry.ActivityRegistry

class InterstitialProvider private constructor(
    val context: Context,
    val holder: InterstitialHolder,
) : AdProvider(holder) {

    /**
     * Referencing ActivityRegistry initializes that object no later than the first provider is
     * built.
     */
    init {
        val r = ActivityRegistry
    }

    constructor(context: Context) : this(context, InterstitialHolder())

    override fun loadAd(adId: String, cache: AdCache) {
        InterstitialAd.load(
            context,
            adId,
            AdRequest.Builder().build(),
            InterstitialLoadCallback(cache, this, adId)
        )
    }

    override fun showAd(activity: Activity, callback: ((ConnectionState) -> Unit)?) {
        val ad = holder.ad
        // No ad in the holder means the caller gets Failed at once.
        if (ad == null) {
            callback?.invoke(ConnectionState.Failed)
            return
        }

        val id = ad.adUnitId
        // Kind 1 means interstitial for FullScreenCallback, while kind 0 means interstitial for
        // AdPaidListener; the two classes number kinds differently.
        ad.fullScreenContentCallback = FullScreenCallback(this, callback, id, 1)
        ad.onPaidEventListener = AdPaidListener(this, id, 0)
        ad.show(activity)
    }
}
