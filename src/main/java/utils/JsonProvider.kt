package utils

import kotlinx.serialization.json.Json
import serialization.AppJson

/** The app's Json ([AppJson.json]) under the name the AI editor's route building encodes arguments with. */
object JsonProvider {
    val json: Json get() = AppJson.json
}
