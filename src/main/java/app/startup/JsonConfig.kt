package app.startup

/** The app's Json instance ([serialization.AppJson]) under the name `JsonConfig.json`. */
typealias JsonConfig = serialization.AppJson
