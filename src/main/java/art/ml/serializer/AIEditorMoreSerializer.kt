/*
 * Converts AIEditorMore to and from any kotlinx.serialization format using seven named elements.
 * The descriptor fixes each element's index, wire name and optionality. childSerializers lists the
 * element serializers in that same index order. deserialize walks the indices the decoder reports
 * and records each one in a bit mask, while serialize hands the encoder to the model's own write
 * routine between beginStructure and endStructure. All three must stay aligned whenever an element
 * is added, removed or reordered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package art.ml.serializer

import co.garrebex.base.data.api.model.art.ml.AIEditorMore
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
 * Serializer for the AIEditorMore class.
 */
@OptIn(InternalSerializationApi::class)
object AIEditorMoreSerializer : GeneratedSerializer<AIEditorMore> {

	/**
	 * The second argument of addElement marks an element optional, so is_user_premium is the only
	 * element marked required.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("co.garrebex.base.data.api.model.art.ml.AIEditorMore", this, 7).apply {
			addElement("upscaling_resize", true)
			addElement("target_ratio", true)
			addElement("is_user_premium", false)
			addElement("mask", true)
			addElement("priority", true)
			addElement("upscale_factor", true)
			addElement("feature_type", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			Float.serializer().nullable,
			String.serializer().nullable,
			Boolean.serializer(),
			String.serializer().nullable,
			Int.serializer(),
			Float.serializer().nullable,
			String.serializer().nullable
		)
	}

	/**
	 * The deserialize function deserializes the AIEditorMore class into a Kotlin object
	 */
	override fun deserialize(decoder: Decoder): AIEditorMore {
		val dec = decoder.beginStructure(descriptor)
		// bit mask of the elements that were present in the input
		var seen = 0
		// These locals keep their initial values for any element the input omits, so the mask bit,
		// not the value, shows whether an element was actually read.
		var isUserPremium = false
		var priority = 0
		var upscalingResize: Float? = null
		var targetRatio: String? = null
		var mask: String? = null
		var upscaleFactor: Float? = null
		var featureType: String? = null
		var active = true
		while (active) {
			// An index of -1 means the decoder has no more elements, and any index outside 0..6
			// throws UnknownFieldException. The previous value is passed back in case a format
			// delivers the same element twice. Example: input holding only is_user_premium and
			// priority sets bits 4 and 0x10, so seen ends as 0x14, which is 20.
			when (val index = dec.decodeElementIndex(descriptor)) {
				-1 -> active = false
				0 -> {
					upscalingResize = dec.decodeNullableSerializableElement(
						descriptor,
						0,
						Float.serializer(),
						upscalingResize
					)
					seen = seen or 1
				}
				1 -> {
					targetRatio = dec.decodeNullableSerializableElement(
						descriptor,
						1,
						String.serializer(),
						targetRatio
					)
					seen = seen or 2
				}
				2 -> {
					isUserPremium = dec.decodeBooleanElement(descriptor, 2)
					seen = seen or 4
				}
				3 -> {
					mask = dec.decodeNullableSerializableElement(
						descriptor,
						3,
						String.serializer(),
						mask
					)
					seen = seen or 8
				}
				4 -> {
					priority = dec.decodeIntElement(descriptor, 4)
					seen = seen or 0x10
				}
				5 -> {
					upscaleFactor = dec.decodeNullableSerializableElement(
						descriptor,
						5,
						Float.serializer(),
						upscaleFactor
					)
					seen = seen or 0x20
				}
				6 -> {
					featureType = dec.decodeNullableSerializableElement(
						descriptor,
						6,
						String.serializer(),
						featureType
					)
					seen = seen or 0x40
				}
				else -> throw UnknownFieldException(index)
			}
		}
		dec.endStructure(descriptor)
		// The seen mask goes first, followed by the values in descriptor index order.
		return AIEditorMore(
			seen,
			upscalingResize,
			targetRatio,
			isUserPremium,
			mask,
			priority,
			upscaleFactor,
			featureType,
			null
		)
	}

	/**
	 * The serialize function is responsible for serializing the AIEditorMore object through the given encoder.
	 */
	override fun serialize(encoder: Encoder, value: AIEditorMore) {
		// The write routine emits elements into enc, so it must run after beginStructure and
		// before endStructure.
		val enc = encoder.beginStructure(descriptor)
		AIEditorMore.`write$Self$app_prodRelease`(value, enc, descriptor)
		enc.endStructure(descriptor)
	}
}
