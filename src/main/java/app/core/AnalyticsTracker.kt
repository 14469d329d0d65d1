package app.core

import analytics.AnalyticsManager
import feature.AiTool
import tracking.AnalyticsEvent

/** Analytics calls of the home screen's tools. */
object AnalyticsTracker {
    /** Logs `select_feature` with the opened [tool] (its constant name) as `feature`. */
    fun trackFeature(tool: AiTool) {
        AnalyticsManager.logEvent(AnalyticsEvent("select_feature", linkedMapOf("feature" to tool.name)))
    }
}
