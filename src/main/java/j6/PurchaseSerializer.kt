/*
 * Serializes MLPurchase as a two-element structure of jsonData and signature, both read as
 * strings. deserialize marks each element it sees in a bitmask, 1 for jsonData and 2 for
 * signature, and passes that mask with the two values to the model's bitmask constructor.
 * serialize lets the model's write$Self$mlstorekit_release encode the fields between
 * beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package j6

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import co.garrebex.mlstorekit.model.MLPurchase
import kotlinx.serialization.InternalSerializationApi
import mg.A_2
import mg.Z_2
import mg.b0_2
import mg.n0_2

@OptIn(InternalSerializationApi::class)
object PurchaseSerializer : A_2<MLPurchase> {
    override val descriptor: SerialDescriptor = b0_2("co.garrebex.mlstorekit.model.MLPurchase", PurchaseSerializer, 2).apply {
        addElement("jsonData", false)
        addElement("signature", false)
    }

    override fun childSerializers(): Array<ig.b_2<*>> = arrayOf(
        n0_2.a,
        n0_2.a
    )

    override fun typeParametersSerializers(): Array<ig.b_2<*>> = Z_2.b

    override fun deserialize(decoder: Decoder): MLPurchase {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var jsonData: String? = null
        // Both values stay null until read, so a payload carrying only jsonData reaches the
        // constructor with seen1 of 1 and a null signature.
        var signature: String? = null

        var cont = true
        while (cont) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> cont = false
                0 -> {
                    jsonData = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 1
                }
                1 -> {
                    signature = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 2
                }
                else -> throw ig.j_2(index)
            }
        }
        // This runs only after decodeElementIndex reports the end; an unknown index throws before
        // it, leaving the structure open.
        compositeDecoder.endStructure(descriptor)
        return MLPurchase(
            seen1,
            jsonData,
            signature,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: MLPurchase) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        MLPurchase.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
