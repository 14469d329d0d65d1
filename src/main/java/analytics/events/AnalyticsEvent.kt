package analytics.events

/** An analytics event (tracking.AnalyticsEvent) under the name the navigation graph builds it by. */
typealias AnalyticsEvent = tracking.AnalyticsEvent
