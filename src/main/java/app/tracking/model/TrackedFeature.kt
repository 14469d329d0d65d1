package app.tracking.model

/** The home screen's tools (feature.AiTool) under the name the navigation graph tracks them by. */
typealias TrackedFeature = feature.AiTool
