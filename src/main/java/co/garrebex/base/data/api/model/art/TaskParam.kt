/*
 * Holds a task's premium flag and its Input spec, which custom serializers decode and encode. The
 * seen0 constructor requires input_spec, uses the default for an unread flag, then calls the
 * primary constructor; write$Self writes the flag only when needed, then the spec through
 * InputSerializer.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.InputSerializer
import app.art.serializers.TaskParamSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TaskParamSerializer::class)
@Keep
data class TaskParam(
    val isPremium: Boolean = false,
    val inputSpec: Input
) {
    /**
     * Used by TaskParamSerializer: bit 1 ("input_spec") of seen0 is required; a clear bit 0 leaves
     * isPremium at false.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        isPremium: Boolean,
        inputSpec: Input?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            if (0x2 != (seen0 and 0x2)) throwMissingFieldException(seen0, 0x2, TaskParamSerializer.descriptor)
            // Example: seen0 = 0x2 means only input_spec was read, so isPremium becomes false
            // whatever value was passed in.
            if ((seen0 and 0x1) == 0) false else isPremium
        },
        inputSpec!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: TaskParam, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A false flag is skipped unless the encoder asks for defaults; decoding that output
            // still yields false through the seen0 check.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.isPremium) {
                output.encodeBooleanElement(serialDesc, 0, self.isPremium)
            }
            output.encodeSerializableElement(serialDesc, 1, InputSerializer, self.inputSpec)
        }
    }
}
