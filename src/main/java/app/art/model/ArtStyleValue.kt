package app.art.model

/** The save quality of a result, [saving.ArtStyleValue], under the name the plan options use. */
typealias ArtStyleValue = saving.ArtStyleValue
