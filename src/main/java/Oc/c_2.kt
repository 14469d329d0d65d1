package Oc

/** The app's analytics event (name and properties) under its shrunk name. */
typealias c_2 = tracking.AnalyticsEvent
