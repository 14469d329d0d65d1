package ng

/*
 * Obfuscated names of kotlinx.serialization.json types (json 1.7.3), checked with javap.
 */

/** Json: the configured JSON format instance. */
typealias c_2 = kotlinx.serialization.json.Json

/** JsonBuilder: the receiver of a `Json { }` configuration block. */
typealias h_2 = kotlinx.serialization.json.JsonBuilder

/** The @JsonNames annotation: alternative names of an element. */
typealias v_2 = kotlinx.serialization.json.JsonNames
