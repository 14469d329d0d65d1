package w5

import kotlinx.serialization.json.Json
import serialization.AppJson

/** The app's Json instance under its shrunk name (see [AppJson]). */
object l {
    @JvmField
    val a: Json = AppJson.json
}
