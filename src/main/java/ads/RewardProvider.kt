package ads

import android.app.Activity
import android.content.Context
import base.AdProvider
import cache.AdCache
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import holder.RewardHolder
import model.AdFormat
import model.ConnectionState
import registry.ActivityRegistry

/**
 * Loads rewarded ads ahead and shows them, like the app-open and interstitial providers;
 * [onReward] hears when the user earned the reward of the ad on screen.
 */
class RewardProvider private constructor(
    val context: Context,
    val holder: RewardHolder,
) : AdProvider(holder) {

    constructor(context: Context) : this(context, RewardHolder())

    /** Told when the user earned the reward of the ad on screen. */
    var onReward: () -> Unit = {}

    /** The ad unit of the ad held, for the show events. */
    private var heldAdUnitId = ""

    override fun loadAd(adId: String, cache: AdCache) {
        RewardedAd.load(context, adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                heldAdUnitId = adId
                cache.store.put(ad)
                ActivityRegistry.analytics.trackLoaded(AdFormat.RewardAd, adId)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                cache.onLoadFailed(error)
            }
        })
    }

    override fun showAd(activity: Activity, callback: ((ConnectionState) -> Unit)?) {
        val ad = holder.ad
        // With no ad held, the caller gets Failed and nothing is shown.
        if (ad == null) {
            callback?.invoke(ConnectionState.Failed)
            return
        }
        // Kind 2 selects FullScreenCallback's rewarded branches, which read the id as a String.
        ad.setFullScreenContentCallback(FullScreenCallback(this, callback, heldAdUnitId, 2))
        ad.show(activity) { onReward() }
    }
}
