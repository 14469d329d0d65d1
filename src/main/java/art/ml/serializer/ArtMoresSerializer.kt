/*
 * Converts ArtMores to and from kotlinx.serialization formats using four elements: a double, a
 * string, a boolean and an int. The descriptor, childSerializers and the decode loop share one
 * index order, 0 to 3. deserialize records each element it reads in a bit mask that is passed to
 * the constructor. serialize delegates the element writes to the model's own routine inside a
 * single structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.ArtMores
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the ArtMores class.
 */

@OptIn(InternalSerializationApi::class)
object ArtMoresSerializer : GeneratedSerializer<ArtMores> {

	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ml.ArtMores", this, 4).apply {
			// Only is_user_premium is marked required, and the other three elements are optional.
			addElement("denoising_strength", true)
			addElement("sd_model_checkpoint", true)
			addElement("is_user_premium", false)
			addElement("priority", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		Double.serializer(),
		String.serializer(),
		Boolean.serializer(),
		Int.serializer()
	)

	/**
	 * The deserialize function deserializes the ArtMores class into a Kotlin object,
	 */
	override fun deserialize(decoder: Decoder): ArtMores {
		val dec = decoder.beginStructure(descriptor)
		// bit mask of the elements that were present in the input
		var seen = 0
		var isUserPremium = false
		var priority = 0
		// denoising_strength starts at 0.0 rather than null, and sd_model_checkpoint is read with
		// decodeStringElement, which has no null case, even though its local is nullable.
		var denoisingStrength = 0.0
		var sdModelCheckpoint: String? = null
		var active = true
		while (active) {
			// Example: input holding denoising_strength and priority gives seen = 1 or 8 = 9,
			// while the missing checkpoint stays null and bit 2 stays clear.
			when (val index = dec.decodeElementIndex(descriptor)) {
				-1 -> active = false
				0 -> {
					denoisingStrength = dec.decodeDoubleElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					sdModelCheckpoint = dec.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				2 -> {
					isUserPremium = dec.decodeBooleanElement(descriptor, 2)
					seen = seen or 4
				}
				3 -> {
					priority = dec.decodeIntElement(descriptor, 3)
					seen = seen or 8
				}
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		return ArtMores(
			seen,
			denoisingStrength,
			sdModelCheckpoint,
			isUserPremium,
			priority,
			null
		)
	}

	/**
	 * The serialize function is responsible for serializing the ArtMores object through the given encoder.
	 */
	override fun serialize(encoder: Encoder, value: ArtMores) {
		val enc = encoder.beginStructure(descriptor)
		ArtMores.`write$Self$app_prodRelease`(value, enc, descriptor)
		enc.endStructure(descriptor)
	}
}
