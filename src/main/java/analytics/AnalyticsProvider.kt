package analytics

import app.analytics.AdjustHandler
import app.analytics.AnalyticsHandler
import app.analytics.QonversionHandler
import settings.HandlerParams
import tracking.Tracker

/** The analytics services the app can send to, and how each one's tracker is made. */
enum class AnalyticsProvider {
    ADJUST,
    QON_VERSION,
    FACEBOOK,
    FIREBASE,
    CLARITY;

    /**
     * The tracker of this service. Adjust, Qonversion and Clarity need their [params] (an
     * IllegalArgumentException without them); Facebook and Firebase need none.
     */
    fun createTracker(params: HandlerParams?): Tracker = when (this) {
        ADJUST -> AdjustHandler(requireNotNull(params) { "Adjust needs its params" })
        QON_VERSION -> QonversionHandler(requireNotNull(params) { "Qonversion needs its params" })
        FACEBOOK -> AnalyticsHandler(1)
        FIREBASE -> AnalyticsHandler(2)
        CLARITY -> AnalyticsHandler(requireNotNull(params) { "Clarity needs its params" })
    }
}
