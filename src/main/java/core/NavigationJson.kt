package core

import kotlinx.serialization.json.Json
import serialization.AppJson

/** The app's Json ([AppJson.json]) under the name the splash screen encodes route arguments with. */
val navigationJson: Json get() = AppJson.json
