// SerializationConstructorMarker is deprecated at error level for hand use; the hand serializer calls
// the constructor that takes it, as plugin output would.
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art.ml

import androidx.annotation.Keep
import art.ml.serializer.AIEditorMoreSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Request options for an AI editor call, decoded through the secondary constructor and encoded by
 * the companion's write method. isUserPremium is the only property without a default, so it is the
 * only element decoding insists on.
 */
@Keep
@Serializable(with = AIEditorMoreSerializer::class)
data class AIEditorMore(
    val upscalingResize: Float? = null,
    val targetRatio: String? = null,
    val isUserPremium: Boolean,
    val mask: String? = null,
    val priority: Int = 0,
    val upscaleFactor: Float? = null,
    val featureType: String? = null,
) {
    /**
     * Called by [AIEditorMoreSerializer] with the seen bit mask; absent optional elements take the
     * defaults above.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        upscalingResize: Float?,
        targetRatio: String?,
        isUserPremium: Boolean,
        mask: String?,
        priority: Int,
        upscaleFactor: Float?,
        featureType: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        // The missing-field check runs first: only is_user_premium (bit 4) is required.
        kotlin.run {
            // Element index i maps to bit 1 shl i. For example, seen0 = 0x13 (elements 0, 1 and 4)
            // leaves bit 4 clear and throws, while seen0 = 0x05 passes.
            if (4 != (seen0 and 4)) throwMissingFieldException(seen0, 4, AIEditorMoreSerializer.descriptor)
            // When bit 1 is clear, whatever value came in is ignored and the null default is used.
            if (seen0 and 1 == 0) null else upscalingResize
        },
        if (seen0 and 2 == 0) null else targetRatio,
        isUserPremium,
        if (seen0 and 8 == 0) null else mask,
        if (seen0 and 0x10 == 0) 0 else priority,
        if (seen0 and 0x20 == 0) null else upscaleFactor,
        if (seen0 and 0x40 == 0) null else featureType
    )

    /**
     * Holds the encode routine that AIEditorMoreSerializer calls. It writes indices 0 to 6, which
     * must follow the property order and the bit positions used by the constructor.
     */
    companion object {
        /**
         * Writes the elements in descriptor order; an element holding its default is written only
         * when the format asks for defaults.
         */
        @OptIn(ExperimentalSerializationApi::class)
        fun `write$Self$app_prodRelease`(self: AIEditorMore, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null upscalingResize is skipped unless defaults are requested. Decoding then
            // leaves bit 1 clear and restores null, so a round trip keeps the value.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.upscalingResize != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, Float.serializer(), self.upscalingResize)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.targetRatio != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.targetRatio)
            }
            // Always written, because decoding throws when bit 4 is missing.
            output.encodeBooleanElement(serialDesc, 2, self.isUserPremium)
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.mask != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.mask)
            }
            // The default here is 0, not null. For example, priority 3 is always written, while
            // priority 0 is written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.priority != 0) {
                output.encodeIntElement(serialDesc, 4, self.priority)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.upscaleFactor != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, Float.serializer(), self.upscaleFactor)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.featureType != null) {
                // A featureType set to null is left out of the output, as the other nullable
                // elements are.
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.featureType)
            }
        }
    }
}
