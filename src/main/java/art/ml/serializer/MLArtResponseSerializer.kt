@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.MLArtResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The MLArtResponseSerializer class is a serializer for the MLArtResponse class.
 */

@OptIn(InternalSerializationApi::class)
class MLArtResponseSerializer<T>(
	val typeSerial0: KSerializer<T>
) : GeneratedSerializer<MLArtResponse<T>> {

	/**
	 * The descriptor is built per instance, and its serial name is the same for every T.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ml.MLArtResponse", this, 3).apply {
			addElement("data", true)
			addElement("message", true)
			addElement("status", true)
		}

	/**
	 * This exposes the serializer for T so the generic type's descriptor can be resolved.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)

	/**
	 * data is wrapped nullable, so a missing or null data leaves it null whatever T is.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		// nullable needs a non-null type argument, and T is unbounded; the cast only satisfies the
		// compiler, the wrapper is the same.
		(typeSerial0 as KSerializer<Any>).nullable,
		String.serializer().nullable,
		Int.serializer().nullable
	)

	/**
	 * The deserialize function is used to decode a Kotlin object from the given decoder.
	 */
	override fun deserialize(decoder: Decoder): MLArtResponse<T> {
		val dec = decoder.beginStructure(descriptor)
		// bit mask of the elements that were present in the input
		var seen = 0
		var data: T? = null
		var message: String? = null
		var status: Int? = null
		var active = true
		while (active) {
			when (val index = dec.decodeElementIndex(descriptor)) {
				-1 -> active = false
				0 -> {
					// Through the nullable path, a JSON null yields null without calling
					// typeSerial0.
					data = dec.decodeNullableSerializableElement(descriptor, 0, typeSerial0, data)
					seen = seen or 1
				}
				1 -> {
					message = dec.decodeNullableSerializableElement(
						descriptor,
						1,
						String.serializer(),
						message
					)
					seen = seen or 2
				}
				2 -> {
					status = dec.decodeNullableSerializableElement(
						descriptor,
						2,
						Int.serializer(),
						status
					)
					seen = seen or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		// All elements are optional. An empty object gives seen = 0 and every field null.
		return MLArtResponse<T>(
			seen,
			data,
			message,
			status,
			null
		)
	}

	/**
	 * The serialize function is responsible for serializing the MLArtResponse object through the given encoder.
	 */
	override fun serialize(encoder: Encoder, value: MLArtResponse<T>) {
		val enc = encoder.beginStructure(descriptor)
		// typeSerial0 is passed on so write$Self can encode data.
		MLArtResponse.`write$Self$app_prodRelease`(value, enc, descriptor, typeSerial0)
		enc.endStructure(descriptor)
	}
}
