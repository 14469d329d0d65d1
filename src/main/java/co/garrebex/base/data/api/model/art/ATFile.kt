@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.ATFileSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * A file without a url key decodes with an empty string.
 */
@Serializable(with = ATFileSerializer::class)
@Keep
data class ATFile(
    val url: String = ""
) {
    /**
     * Used by ATFileSerializer: bit 0 of seen0 tells whether "url" was read; without it the url
     * defaults to "".
     */
    constructor(
        seen0: Int,
        url: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(if ((seen0 and 0x1) == 0) "" else url!!)

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure; the default "" is written
         * only when the format asks for defaults.
         */
        fun `write$Self`(self: ATFile, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.url != "") {
                output.encodeStringElement(serialDesc, 0, self.url)
            }
        }
    }
}
