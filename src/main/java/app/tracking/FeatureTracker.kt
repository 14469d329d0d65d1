package app.tracking

/** The home tools' analytics (app.core.AnalyticsTracker) under the name the navigation graph uses. */
typealias FeatureTracker = app.core.AnalyticsTracker
