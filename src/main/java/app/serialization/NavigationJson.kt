package app.serialization

import kotlinx.serialization.json.Json
import serialization.AppJson

/** The app's Json ([AppJson.json]) under the name the navigation graph decodes route arguments with. */
val navigationJson: Json get() = AppJson.json
