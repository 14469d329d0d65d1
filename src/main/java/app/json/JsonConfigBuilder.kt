package app.json

/** kotlinx.serialization's Json builder, under the name the Json options lambda casts to. */
typealias JsonConfigBuilder = kotlinx.serialization.json.JsonBuilder
