package co.garrebex.base.ui.features.art_generate

import ads.InterstitialAds
import model.ConnectionState
import registry.ActivityRegistry

/**
 * Shows the full-screen ad that comes before a free user's generation: [onShowed] once it is on
 * screen, [onDismiss] when the user closes it (generation starts then), [onFailed] with the
 * reason when no ad can be shown.
 *
 * The ad is the interstitial kept loaded by [InterstitialAds], shown over the open activity. With
 * no activity or no ad loaded (the ad SDK stand-in never fills a request) this reports that, as
 * the ad SDK does when it has no ad to show; the screen then offers its way on (its ad-failed state).
 */
internal fun showFullScreenAd(
    onDismiss: () -> Unit,
    onFailed: (Any?) -> Unit,
    onShowed: () -> Unit,
) {
    val activity = ActivityRegistry.current
    if (activity == null) {
        onFailed(NO_AD_LOADED)
        return
    }
    InterstitialAds.show(activity) { state ->
        when (state) {
            ConnectionState.Opened -> onShowed()
            ConnectionState.Closed -> onDismiss()
            ConnectionState.Failed -> onFailed(NO_AD_LOADED)
        }
    }
}

/** The reason [showFullScreenAd] gives when no full-screen ad is loaded. */
internal const val NO_AD_LOADED = "No full-screen ad is loaded"
