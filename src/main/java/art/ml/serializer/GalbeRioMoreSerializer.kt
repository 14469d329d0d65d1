/*
 * Converts GalbeRioMore to and from kotlinx.serialization formats: an image string, a premium
 * flag, two lists of ints and a priority. The list serializers come from the model's
 * `$childSerializers` array of lazy values. That array is read at indices 2 and 3 in both
 * childSerializers and deserialize, so it must keep the descriptor's index order. Decoding builds
 * a presence mask across the element loop and passes it to the constructor, and encoding runs the
 * model's write routine inside a single structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.GalbeRioMore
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
 * Serializer for the GalbeRioMore class.
 */

@OptIn(InternalSerializationApi::class)
object GalbeRioMoreSerializer : GeneratedSerializer<GalbeRioMore> {

	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ml.GalbeRioMore", this, 5).apply {
			// target_image and is_user_premium are the two elements marked required, and the face
			// index lists and priority are optional.
			addElement("target_image", false)
			addElement("is_user_premium", false)
			addElement("source_faces_index", true)
			addElement("target_faces_index", true)
			addElement("priority", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		// Reading .value resolves each lazy serializer on first use. Indices 0, 1 and 4 use
		// built-in serializers instead, so those slots of the array are not read here.
		val lazySerializers = GalbeRioMore.`$childSerializers`
		return arrayOf(
			String.serializer().nullable,
			Boolean.serializer(),
			lazySerializers[2].value,
			lazySerializers[3].value,
			Int.serializer()
		)
	}

	/**
	 * The deserialize function deserializes the GalbeRioMore class from a Decoder.
	 */
	override fun deserialize(decoder: Decoder): GalbeRioMore {
		val dec = decoder.beginStructure(descriptor)
		val lazySerializers = GalbeRioMore.`$childSerializers`
		// bit mask of the elements that were present in the input
		var seen = 0
		var isUserPremium = false
		var priority = 0
		var targetImage: String? = null
		var sourceFacesIndex: List<Int>? = null
		var targetFacesIndex: List<Int>? = null
		var active = true
		while (active) {
			when (val index = dec.decodeElementIndex(descriptor)) {
				-1 -> active = false
				0 -> {
					targetImage =
						dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), targetImage)
					seen = seen or 1
				}

				1 -> {
					isUserPremium = dec.decodeBooleanElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					// This uses decodeSerializableElement rather than the nullable variant, so any
					// null handling rests on the serializer taken from the lazy array, and the
					// cast only fixes the static type.
					sourceFacesIndex = dec.decodeSerializableElement(
						descriptor,
						2,
						lazySerializers[2].value as KSerializer<List<Int>?>,
						sourceFacesIndex
					)
					seen = seen or 4
				}

				3 -> {
					targetFacesIndex = dec.decodeSerializableElement(
						descriptor,
						3,
						lazySerializers[3].value as KSerializer<List<Int>?>,
						targetFacesIndex
					)
					seen = seen or 8
				}

				4 -> {
					priority = dec.decodeIntElement(descriptor, 4)
					seen = seen or 0x10
				}
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		return GalbeRioMore(
			seen,
			targetImage,
			isUserPremium,
			sourceFacesIndex,
			targetFacesIndex,
			priority,
			null
		)
	}

	/**
	 * The serialize function is responsible for serializing the GalbeRioMore object through the given encoder.
	 */
	override fun serialize(encoder: Encoder, value: GalbeRioMore) {
		val enc = encoder.beginStructure(descriptor)
		GalbeRioMore.`write$Self$app_prodRelease`(value, enc, descriptor)
		enc.endStructure(descriptor)
	}
}
