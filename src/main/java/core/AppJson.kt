package core

/** The app's Json instance holder, [serialization.AppJson], under the name these files import. */
typealias AppJson = serialization.AppJson

/** [AppJson]'s instance under the name the home screen reads it by. */
val appJson: kotlinx.serialization.json.Json get() = serialization.AppJson.json
