/*
 * Turns full-screen ad events into holder updates, caller notifications and analytics for three ad
 * types. The integer kind picks the type: 0 is app-open, where adUnit is the AppOpenAd itself; 1
 * is interstitial and other values are reward, where adUnit is the ad unit id string. Showing sets
 * the owner holder's isShowing to true. Dismissal or a failed show clears the holder's ad and
 * isShowing, so another load is needed before the next show.
 */
package ads

import android.util.Log
import base.AdProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import model.AdFormat
import model.ConnectionState
import registry.ActivityRegistry

/**
 * owner must be the provider that matches kind, and adUnit must have the type kind expects, or the
 * casts in these methods throw ClassCastException.
 */
class FullScreenCallback(
    val owner: AdProvider,
    val callback: ((ConnectionState) -> Unit)?,
    val adUnit: Any,
    val kind: Int,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        // Clicks are tracked only for kinds 1 and 2; kind 0 and any other value just call the
        // superclass, although the other methods treat every kind above 1 as reward.
        when (kind) {
            1 -> {
                super.onAdClicked()
                ActivityRegistry.analytics.trackClicked(
                    AdFormat.InterstitialAd,
                    adUnit as String
                )
            }

            2 -> {
                super.onAdClicked()
                ActivityRegistry.analytics.trackClicked(
                    AdFormat.RewardAd,
                    adUnit as String
                )
            }

            else -> {
                super.onAdClicked()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        // The callback gets Closed only after the holder is reset, so a caller that acts on it
        // finds no stale ad in the holder.
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val provider = owner as AppOpenProvider
                provider.holder.ad = null
                provider.holder.isShowing = false
                callback?.invoke(ConnectionState.Closed)
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                val provider = owner as InterstitialProvider
                provider.holder.ad = null
                provider.holder.isShowing = false
                callback?.invoke(ConnectionState.Closed)
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                val provider = owner as RewardProvider
                provider.holder.ad = null
                provider.holder.isShowing = false
                callback?.invoke(ConnectionState.Closed)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // As on dismissal, the holder is reset before the caller hears Failed.
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val provider = owner as AppOpenProvider
                provider.holder.ad = null
                provider.holder.isShowing = false
                callback?.invoke(ConnectionState.Failed)
                // Only the app-open branch logs the error.
                Log.e(
                    FullScreenCallback::class.java.simpleName,
                    "onAdFailedToShowFullScreenContent() $adError"
                )
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val provider = owner as InterstitialProvider
                provider.holder.ad = null
                provider.holder.isShowing = false
                callback?.invoke(ConnectionState.Failed)
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                val provider = owner as RewardProvider
                provider.holder.ad = null
                provider.holder.isShowing = false
                callback?.invoke(ConnectionState.Failed)
            }
        }
    }

    override fun onAdImpression() {
        // All three branches only call the superclass, so impressions are not tracked here.
        when (kind) {
            1 -> {
                super.onAdImpression()
            }

            2 -> {
                super.onAdImpression()
            }

            else -> {
                super.onAdImpression()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // isShowing is set before the caller hears Opened; kind 0 reads the id from the ad object,
        // while the others use adUnit directly.
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                (owner as AppOpenProvider).holder.isShowing = true
                callback?.invoke(ConnectionState.Opened)
                ActivityRegistry.analytics.trackOpened(
                    AdFormat.AppOpenAd, (adUnit as AppOpenAd).adUnitId
                )
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                (owner as InterstitialProvider).holder.isShowing = true
                callback?.invoke(ConnectionState.Opened)
                ActivityRegistry.analytics.trackOpened(
                    AdFormat.InterstitialAd,
                    adUnit as String
                )
            }

            else -> {
                super.onAdShowedFullScreenContent()
                (owner as RewardProvider).holder.isShowing = true
                callback?.invoke(ConnectionState.Opened)
                ActivityRegistry.analytics.trackOpened(
                    AdFormat.RewardAd,
                    adUnit as String
                )
            }
        }
    }
}
