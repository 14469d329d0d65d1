package providers

/** A tracker's start-up params ([settings.HandlerParams]) under the name AnalyticsManager uses. */
typealias PreviewFrame = settings.HandlerParams
