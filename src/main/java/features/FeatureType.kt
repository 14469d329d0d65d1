package features

/** The home screen's tools ([feature.AiTool]) under the name the analytics helper tracks them by. */
typealias FeatureType = feature.AiTool
