package app.events

/** The app's analytics event under the name the screens' click handlers log with. */
typealias AnalyticsEvent = tracking.AnalyticsEvent
