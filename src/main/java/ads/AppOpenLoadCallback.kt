/*
 * Receives the result of an app-open ad load: a loaded ad goes into the cache's store and is
 * tracked as loaded, while a failure is passed to the cache.
 */
package ads

import cache.AdCache
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import model.AdFormat
import registry.ActivityRegistry

class AppOpenLoadCallback(val owner: AdCache, provider: AppOpenProvider, val adUnitId: String) :
    AppOpenAd.AppOpenAdLoadCallback() {


    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        owner.onLoadFailed(adError)
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        (owner.store as AdStore).put(appOpenAd)
        // The ad is stored before the load is tracked.
        ActivityRegistry.analytics.trackLoaded(AdFormat.AppOpenAd, adUnitId)
    }
}
