package events

/** [tracking.AnalyticsEvent] under the name most of the app uses. */
typealias AnalyticsEvent = tracking.AnalyticsEvent
