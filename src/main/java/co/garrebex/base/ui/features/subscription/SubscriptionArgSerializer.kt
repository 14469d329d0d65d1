/*
 * Serializes SubscriptionArg as a structure of five optional elements through the internal
 * plugin-style serializer API, which the file-level suppression lets it use. Writing leaves out
 * each element that equals its default unless the format asks for defaults. Reading accepts
 * elements in any order, sets one bit per element it sees, and passes that mask with the values to
 * the SubscriptionArg constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package co.garrebex.base.ui.features.subscription

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SubscriptionArgSerializer : GeneratedSerializer<SubscriptionArg> {
    /**
     * The order of the elements fixes the indices 0 to 4 that serialize and deserialize use. The
     * true flag marks each element optional, so input that leaves any of them out still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "co.garrebex.base.ui.features.subscription.SubscriptionArg",
            SubscriptionArgSerializer,
            5
        ).apply {
            addElement("screenName", true)
            addElement("sourceName", true)
            addElement("subscriptionMode", true)
            addElement("extra", true)
            addElement("launchApp", true)
        }

    /**
     * The array follows the same index order as the descriptor. The plan and map serializers come
     * from SubscriptionArg.childSerializers, and reading .value initializes those lazy entries on
     * first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = SubscriptionArg.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            lazySerializers[2].value,
            lazySerializers[3].value,
            Boolean.serializer()
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: SubscriptionArg
    ) {
        val launchApp = value.launchApp
        val extra = value.extra
        val subscriptionMode = value.subscriptionMode
        val sourceName = value.sourceName
        val screenName = value.screenName

        val compositeEncoder = encoder.beginStructure(descriptor)
        val lazySerializers = SubscriptionArg.childSerializers
        // An element is written only when the format asks for defaults or the value differs from
        // its default. For example, a screenName of "HOME" under a format that skips defaults is
        // left out, so decoding never sees index 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || screenName != "HOME") {
            compositeEncoder.encodeStringElement(descriptor, 0, screenName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || sourceName != "PREMIUM_BADGE") {
            compositeEncoder.encodeStringElement(descriptor, 1, sourceName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || subscriptionMode != SubscriptionPlan.SUBS) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                2,
                lazySerializers[2].value,
                subscriptionMode
            )
        }
        // The check is equality with an empty map, so any empty map counts as the default and is
        // omitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || extra != emptyMap<String, String>()) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                3,
                lazySerializers[3].value,
                extra
            )
        }

        // false is the default here, so only true is written unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || launchApp) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, launchApp)
        }
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscriptionArg {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val lazySerializers = SubscriptionArg.childSerializers

        // Bit mask of the elements read from the input
        var seenElements = 0
        var launchApp = false
        var screenName: String? = null
        var sourceName: String? = null
        var subscriptionMode: SubscriptionPlan? = null
        var extra: Map<String, String>? = null

        var loop = true

        while (loop) {
            // The decoder may return element indices in any order and may skip absent ones.
            // DECODE_DONE ends the loop, and any index outside 0 to 4 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    screenName = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenElements = seenElements or 1
                }

                1 -> {
                    sourceName = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenElements = seenElements or 2
                }

                2 -> {
                    // The earlier value is passed back so that a format which repeats the element
                    // can merge into it; on the first read it is null.
                    subscriptionMode = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        2,
                        lazySerializers[2].value,
                        subscriptionMode
                    ) as SubscriptionPlan?
                    seenElements = seenElements or 4
                }

                3 -> {
                    extra = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        3,
                        lazySerializers[3].value,
                        extra
                    ) as Map<String, String>?
                    seenElements = seenElements or 8
                }

                4 -> {
                    launchApp = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    seenElements = seenElements or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Fields that were never read stay null or false, and the mask tells the constructor which
        // ones arrived. For example, input with only sourceName and launchApp gives 2 or 16, a
        // mask of 18.
        return SubscriptionArg(
            seenElements,
            screenName,
            sourceName,
            subscriptionMode,
            extra,
            launchApp
        )
    }
}
