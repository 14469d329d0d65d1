package analytics.event

/** An analytics event (tracking.AnalyticsEvent) under the name the image-to-image similarity step builds it by. */
typealias AnalyticsEvent = tracking.AnalyticsEvent
