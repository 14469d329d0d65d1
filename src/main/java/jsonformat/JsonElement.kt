package jsonformat

/** kotlinx.serialization's JsonElement under its shrunk name. */
typealias JsonElement = kotlinx.serialization.json.JsonElement
