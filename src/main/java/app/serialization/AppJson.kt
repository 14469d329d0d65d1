package app.serialization

/** The app's Json holder ([serialization.AppJson]) under the name the screens encode arguments with. */
typealias AppJson = serialization.AppJson
