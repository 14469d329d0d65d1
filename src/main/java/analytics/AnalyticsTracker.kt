package analytics

/** [AnalyticsManager] under the name the intro's template action logs its events through. */
typealias AnalyticsTracker = AnalyticsManager
