package versioning

/**
 * kotlin-reflect's BinaryVersion (major, minor and patch of a metadata version) under the name
 * `metadata.MetadataVersion` extends.
 */
typealias VersionNumber = kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion
