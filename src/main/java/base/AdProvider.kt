package base

import android.app.Activity
import cache.AdCache
import holder.AdHolder
import model.ConnectionState

/**
 * Loads and shows the ads of one format; the loaded ad waits in [adHolder] until it is shown.
 */
abstract class AdProvider(val adHolder: AdHolder<*>) {
    /** True when an ad is loaded and not shown yet. */
    val isAdAvailable: Boolean get() = adHolder.ad != null

    /** Loads one ad of unit [adId]; the outcome goes to [cache]. */
    abstract fun loadAd(adId: String, cache: AdCache)

    /** Shows the loaded ad over [activity]; [callback] hears Opened, then Closed, or Failed. */
    abstract fun showAd(activity: Activity, callback: ((ConnectionState) -> Unit)?)
}
