package serialization

import kotlinx.serialization.json.Json

/** The Json of navigation arguments: the app's [AppJson.json]. */
object ComposeNavigationSerializer {
    val json: Json get() = AppJson.json
}
