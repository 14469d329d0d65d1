/*
 * Loads and shows app-open ads. loadAd hands the result to AppOpenLoadCallback, which fills the
 * cache. showAd reads the ad from the holder, attaches FullScreenCallback with kind 0 to follow
 * the show, and starts it.
 */
package ads

import android.app.Activity
import android.content.Context
import base.AdProvider
import cache.AdCache
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import holder.AppOpenHolder
import model.AdFormat
import model.ConnectionState
import registry.ActivityRegistry

class AppOpenProvider private constructor(
    val context: Context, val holder: AppOpenHolder
) : AdProvider(holder) {

    constructor(context: Context) : this(context, AppOpenHolder())

    /**
     * Referencing ActivityRegistry initializes that object no later than the first provider is
     * built.
     */
    init {
        val r = ActivityRegistry
    }

    /**
     * The call returns at once; the ad arrives later through AppOpenLoadCallback into the given
     * cache.
     */
    override fun loadAd(adId: String, cache: AdCache) {
        AppOpenAd.load(
            context,
            adId,
            AdRequest.Builder().build(),
            AppOpenLoadCallback(cache, this, adId)
        )
    }

    override fun showAd(activity: Activity, callback: ((ConnectionState) -> Unit)?) {
        val appOpenAd = holder.ad
        // With no ad in the holder the caller hears Failed at once and nothing is shown.
        if (appOpenAd == null) {
            callback?.invoke(ConnectionState.Failed)
            return
        }
        // The ad itself is passed as adUnit, matching kind 0's cast to AppOpenAd. Paid events go
        // straight to the ad analytics as app-open revenue, not through AdPaidListener.
        appOpenAd.fullScreenContentCallback = FullScreenCallback(this, callback, appOpenAd, 0)
        appOpenAd.onPaidEventListener = OnPaidEventListener { ActivityRegistry.analytics.trackPaidEvent(AdFormat.AppOpenAd, appOpenAd.adUnitId, it) }
        appOpenAd.show(activity)
    }
}
