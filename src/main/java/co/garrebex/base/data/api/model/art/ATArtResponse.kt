@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.ATArtResponseSerializer
import app.art.serializers.ATFileSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * A response without a files key decodes to an empty list instead of failing.
 */
@Serializable(with = ATArtResponseSerializer::class)
@Keep
data class ATArtResponse(
    val files: List<ATFile> = emptyList()
) {
    /**
     * Used by ATArtResponseSerializer: bit 0 of seen0 tells whether "files" was read; without it
     * the list defaults to empty.
     */
    constructor(
        seen0: Int,
        files: List<ATFile>?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(if ((seen0 and 0x1) == 0) emptyList() else files!!)

    companion object {
        /**
         * Child serializers by element index, built on first use; the serializer reads index 0 for
         * both encoding and decoding.
         */
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ATFileSerializer) }
        )

        /**
         * Writes the elements of [self] into an already begun structure. An empty list is the
         * default, so it is written only when the format asks for defaults.
         */
        @Suppress("UNCHECKED_CAST")
        fun `write$Self`(self: ATArtResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.files != emptyList<ATFile>()) {
                output.encodeSerializableElement(serialDesc, 0, `$childSerializers`[0].value as SerializationStrategy<List<ATFile>>, self.files)
            }
        }
    }
}
