package app.core

import kotlinx.serialization.json.Json

/** The app's Json instance ([serialization.AppJson]) under the name the style gates encode routes with. */
val appJson: Json get() = serialization.AppJson.json
