package app.validation

/** kotlinx.serialization's KSerializer under the name SerializableNavType takes. */
typealias Serializer<T> = kotlinx.serialization.KSerializer<T>
