/*
 * Converts MLTask, which has an id, a status and an optional result string, to and from
 * kotlinx.serialization formats. The decode loop fills three locals and a presence mask by element
 * index, then passes both to the constructor. Encoding delegates the element writes to the model's
 * own routine between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.MLTask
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

@OptIn(InternalSerializationApi::class)
object MLTaskSerializer : GeneratedSerializer<MLTask> {
	/**
	 * All three elements are marked optional, although childSerializers gives id and status
	 * non-null string serializers.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ml.MLTask", this, 3).apply {
			addElement("id", true)
			addElement("status", true)
			addElement("result", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			String.serializer(),
			String.serializer(),
			String.serializer().nullable
		)
	}

	override fun deserialize(decoder: Decoder): MLTask {
		val dec = decoder.beginStructure(descriptor)
		// bit mask of the elements that were present in the input
		var seen = 0
		// id and status start as null even though they are read as plain strings, and an input
		// without them leaves their mask bits clear. Example: if only id and result are present,
		// seen = 1 or 4 = 5.
		var id: String? = null
		var status: String? = null
		var result: String? = null
		var active = true
		while (active) {
			when (val index = dec.decodeElementIndex(descriptor)) {
				-1 -> active = false
				0 -> {
					id = dec.decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					status = dec.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					result = dec.decodeNullableSerializableElement(
						descriptor,
						2,
						String.serializer(),
						result
					)
					seen = seen or 4
				}
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		return MLTask(seen, id, status, result, null)
	}

	/**
	 * The serialize function is responsible for serializing the data class through the given encoder.
	 */
	override fun serialize(encoder: Encoder, value: MLTask) {
		val enc = encoder.beginStructure(descriptor)
		MLTask.`write$Self$app_prodRelease`(value, enc, descriptor)
		enc.endStructure(descriptor)
	}
}
