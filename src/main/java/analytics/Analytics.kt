package analytics

/** [AnalyticsManager] under the name the store and the screens use (`Analytics.logEvent(...)`). */
typealias Analytics = AnalyticsManager
