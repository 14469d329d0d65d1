/*
 * Handles interstitial load results for two kinds of target chosen by constructor. With an AdCache
 * (kind 0), a loaded ad goes into the cache's store and is tracked, and a failure goes to the
 * cache. With a Jq (kind 1), both results are forwarded to it with no tracking.
 */
package ads

import cache.AdCache
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.internal.ads.Jq
import model.AdFormat
import registry.ActivityRegistry
import java.util.Objects

class InterstitialLoadCallback : InterstitialAdLoadCallback {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(adError)
                (target as AdCache).onLoadFailed(adError)
            }

            else -> (target as Jq).w1(Jq.B1(adError))
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(interstitialAd)
                ((target as AdCache).store as AdStore).put(interstitialAd)
                ActivityRegistry.analytics.trackLoaded(AdFormat.InterstitialAd, adUnitId)
            }

            else -> (target as Jq).v1(
                interstitialAd,
                adUnitId
            )
        }

    }

    val kind: Int

    val adUnitId: String

    /**
     * Holds the AdCache or the Jq given to the constructor; kind says which, and the casts above
     * depend on that match.
     */
    val target: Any
    constructor(jq: Jq, adUnitId: String) {
        this.kind = 1
        this.adUnitId = adUnitId
        // Throws NullPointerException if jq is null, before anything is stored.
        Objects.requireNonNull(jq)
        target = jq
    }

    constructor(cache: AdCache, provider: InterstitialProvider, adUnitId: String) {
        kind = 0
        target = cache
        this.adUnitId = adUnitId
    }

}
