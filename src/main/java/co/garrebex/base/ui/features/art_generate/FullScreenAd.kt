package co.garrebex.base.ui.features.art_generate

/**
 * Shows the full-screen ad that comes before a free user's generation: [onShowed] once it is on
 * screen, [onDismiss] when the user closes it (generation starts then), [onFailed] with the
 * reason when no ad can be shown.
 *
 * No ad SDK is in the build yet, so no ad is ever loaded and this reports that at once, as the
 * ad SDK does when it has no ad to show; the screen then offers its way on (its ad-failed state).
 * The ad helper replaces this body with the interstitial provider's show call.
 */
internal fun showFullScreenAd(
    onDismiss: () -> Unit,
    onFailed: (Any?) -> Unit,
    onShowed: () -> Unit,
) {
    onFailed(NO_AD_LOADED)
}

/** The reason [showFullScreenAd] gives while no ad SDK is in the build. */
internal const val NO_AD_LOADED = "No full-screen ad is loaded"
