package kg

/*
 * Obfuscated names of kotlinx.serialization.descriptors types (core 1.7.3), checked with javap.
 */

/** SerialDescriptor: the shape (name, kind, elements) of a serialized type. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
