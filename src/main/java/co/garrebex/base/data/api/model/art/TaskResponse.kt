/*
 * Holds a task's timestamps, id, optional input spec, premium flag and state string, which custom
 * serializers decode and encode. Decoding enters through the seen0 constructor, which checks every
 * key before it unwraps the nullable arguments into the primary constructor; encoding writes all
 * six elements in fixed index order, 0 to 5.
 */
@file:Suppress("DEPRECATION_ERROR")
package co.garrebex.base.data.api.model.art

import androidx.annotation.Keep
import app.art.serializers.InputSpecSerializer
import app.art.serializers.TaskResponseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TaskResponseSerializer::class)
@Keep
data class TaskResponse(
    val createdAt: String,
    val id: String,
    val inputSpec: InputSpec?,
    val premium: Boolean,
    val state: String,
    val updatedAt: String,
) {
    /**
     * Used by TaskResponseSerializer: seen0 holds one bit per element read, and all six are
     * required (0x3F), so a missing key throws before any value is used.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen0: Int,
        createdAt: String?,
        id: String?,
        inputSpec: InputSpec?,
        premium: Boolean,
        state: String?,
        updatedAt: String?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Example: if only the sixth element is missing, seen0 = 0x1F, which differs from
            // 0x3F, so the call throws.
            if (0x3F != (seen0 and 0x3F)) throwMissingFieldException(seen0, 0x3F, TaskResponseSerializer.descriptor)
            // A key that is present with a null value passes the bit check but fails at this or a
            // later !! unwrap; only inputSpec may stay null.
            createdAt!!
        },
        id!!,
        inputSpec,
        premium,
        state!!,
        updatedAt!!
    )

    companion object {
        /**
         * Writes the elements of [self] into an already begun structure, in descriptor order.
         */
        fun `write$Self`(self: TaskResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.createdAt)
            output.encodeStringElement(serialDesc, 1, self.id)
            // inputSpec is written even when null. Each index here must match its element's
            // position in the descriptor.
            output.encodeNullableSerializableElement(serialDesc, 2, InputSpecSerializer, self.inputSpec)
            output.encodeBooleanElement(serialDesc, 3, self.premium)
            output.encodeStringElement(serialDesc, 4, self.state)
            output.encodeStringElement(serialDesc, 5, self.updatedAt)
        }
    }
}
