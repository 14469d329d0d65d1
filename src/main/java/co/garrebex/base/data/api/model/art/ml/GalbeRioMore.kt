// SerializationConstructorMarker is deprecated at error level for hand use; the hand serializer calls
// the constructor that takes it, as plugin output would.
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import art.ml.serializer.GalbeRioMoreSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both face index lists default to one entry, index 0, when omitted.
 */
@Keep
@Serializable(with = GalbeRioMoreSerializer::class)
data class GalbeRioMore(
    val targetImage: String?,
    val isUserPremium: Boolean,
    val sourceFacesIndex: List<Int> = listOf(0),
    val targetFacesIndex: List<Int> = listOf(0),
    val priority: Int = 0,
) {
    /**
     * Called by [GalbeRioMoreSerializer] with the seen bit mask; target_image and is_user_premium
     * (bits 1 and 2) are required, and absent optional elements take the defaults above.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        targetImage: String?,
        isUserPremium: Boolean,
        sourceFacesIndex: List<Int>?,
        targetFacesIndex: List<Int>?,
        priority: Int,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        // The missing-field check runs first, before any default or !! below.
        kotlin.run {
            if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, GalbeRioMoreSerializer.descriptor)
            targetImage
        },
        isUserPremium,
        if (seen0 and 4 == 0) listOf(0) else sourceFacesIndex!!,
        if (seen0 and 8 == 0) listOf(0) else targetFacesIndex!!,
        if (seen0 and 0x10 == 0) 0 else priority
    )

    companion object {
        /**
         * One lazy serializer per element, in descriptor order. The serializer reads slots 2 and 3,
         * the face index lists, which are built on first use.
         */
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazyOf(String.serializer().nullable),
            lazyOf(Boolean.serializer()),
            lazy(LazyThreadSafetyMode.PUBLICATION) { firstChildSerializer() },
            lazy(LazyThreadSafetyMode.PUBLICATION) { secondChildSerializer() },
            lazyOf(Int.serializer())
        )

        /** Serializer for source_faces_index. */
        fun firstChildSerializer(): KSerializer<List<Int>> = ListSerializer(Int.serializer())

        /** Serializer for target_faces_index. */
        fun secondChildSerializer(): KSerializer<List<Int>> = ListSerializer(Int.serializer())

        /**
         * Writes the elements in descriptor order; an element holding its default is written only
         * when the format asks for defaults.
         */
        @OptIn(ExperimentalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        fun `write$Self$app_prodRelease`(self: GalbeRioMore, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.targetImage)
            output.encodeBooleanElement(serialDesc, 1, self.isUserPremium)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.sourceFacesIndex != listOf(0)) {
                output.encodeSerializableElement(
                    serialDesc,
                    2,
                    `$childSerializers`[2].value as KSerializer<List<Int>>,
                    self.sourceFacesIndex
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.targetFacesIndex != listOf(0)) {
                output.encodeSerializableElement(
                    serialDesc,
                    3,
                    `$childSerializers`[3].value as KSerializer<List<Int>>,
                    self.targetFacesIndex
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.priority != 0) {
                output.encodeIntElement(serialDesc, 4, self.priority)
            }
        }
    }
}
