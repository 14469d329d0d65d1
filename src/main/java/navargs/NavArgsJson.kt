package navargs

import kotlinx.serialization.json.Json
import serialization.AppJson

/** The app's Json ([AppJson]) under the name the navigation actions encode route arguments with. */
object NavArgsJson {
    @JvmField
    val json: Json = AppJson.json
}
