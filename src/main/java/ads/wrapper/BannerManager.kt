package ads.wrapper

import app.core.AnalyticsTracker

/** The banner ads' side of the ad kit: where banner events are reported (none until set). */
object BannerManager {
    /** Where banner loads, shows and clicks are reported; null reports nothing. */
    @Volatile
    var tracker: AnalyticsTracker? = AnalyticsTracker

    /** [tracker] under the name the paid-event listener reads it by. */
    val bannerTracker: AnalyticsTracker? get() = tracker
}
