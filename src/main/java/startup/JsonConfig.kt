package startup

/** The app's Json instance under the name `JsonConfig.json`. */
typealias JsonConfig = serialization.AppJson
