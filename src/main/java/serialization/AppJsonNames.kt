package serialization

import kotlinx.serialization.json.Json

/** [AppJson.json] under the name `appJson`. */
val appJson: Json get() = AppJson.json
