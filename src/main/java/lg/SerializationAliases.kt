package lg

/*
 * Obfuscated names of kotlinx.serialization.encoding types (core 1.7.3), checked with javap.
 */

/** CompositeEncoder: writes the elements of one structure. */
typealias b_2 = kotlinx.serialization.encoding.CompositeEncoder

/** Decoder: what a serializer's deserialize reads from. */
typealias c_2 = kotlinx.serialization.encoding.Decoder

/** Encoder: what a serializer's serialize writes to. */
typealias d_2 = kotlinx.serialization.encoding.Encoder
