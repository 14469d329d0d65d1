package store

/** The app's Json instance ([serialization.AppJson]) under the name the billing listener uses. */
typealias JsonConfig = serialization.AppJson
