package app.core

import app.analytics2.AnalyticsHelper
import com.google.android.gms.ads.AdValue
import logging.Logger
import model.AdFormat
import tracking.AdRevenueEvent
import analytics.AnalyticsManager
import feature.AiTool

/** Analytics calls of the home screen's tools. */
object AnalyticsTracker {
    /** [AnalyticsHelper.trackToolSelected] under the name the home screen and the graph call. */
    fun trackFeature(tool: AiTool) = AnalyticsHelper.trackToolSelected(tool)

    private const val TAG = "AdAnalytics"

    /** Where AdMob's ad revenue comes from, as the attribution SDK names it. */
    private const val ADMOB_SOURCE = "admob_sdk"

    fun trackLoaded(format: AdFormat, adUnitId: String) {
        Logger.tag(TAG).d("%s loaded (%s)", format, adUnitId)
    }

    fun trackOpened(format: AdFormat, adUnitId: String) {
        Logger.tag(TAG).d("%s shown (%s)", format, adUnitId)
    }

    fun trackClicked(format: AdFormat, adUnitId: String) {
        Logger.tag(TAG).d("%s clicked (%s)", format, adUnitId)
    }

    /** [trackClicked] under the name the banner listener uses. */
    fun trackClick(format: AdFormat, adUnitId: String) = trackClicked(format, adUnitId)

    /** The revenue one shown ad earned ([value] is in micros of its currency). */
    fun trackPaidEvent(format: AdFormat, adUnitId: String, value: AdValue) {
        Logger.tag(TAG).d("%s paid %d %s (%s)", format, value.valueMicros, value.currencyCode, adUnitId)
        AnalyticsManager.trackAdRevenue(
            AdRevenueEvent(
                source = ADMOB_SOURCE,
                revenue = value.valueMicros / 1_000_000.0,
                currency = value.currencyCode,
                adUnitId = adUnitId,
            ),
        )
    }

    /** [trackPaidEvent] under the name the native ad listener uses. */
    fun trackPaid(format: AdFormat, adUnitId: String, value: AdValue) = trackPaidEvent(format, adUnitId, value)
}
