package config

import kotlinx.serialization.json.Json

/** The app's navigation-argument Json under the name the trending routes read it by. */
object JsonConfig {
    @JvmField
    val json: Json = navargs.NavArgsJson.json
}
