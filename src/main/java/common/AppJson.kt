package common

import kotlinx.serialization.json.Json
import serialization.AppJson

/** The app's Json instance ([AppJson.json]) under the name `common.appJson`. */
val appJson: Json get() = AppJson.json
