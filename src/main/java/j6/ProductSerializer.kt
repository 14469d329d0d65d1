/*
 * Reads and writes StoreProduct as a seven-element structure that mixes plain strings with nested
 * values. productType and subscriptionOfferDetails take their serializers from
 * StoreProduct.`$childSerializers` at indexes 1 and 5, and oneTimeOfferDetails goes to
 * OneTimeOfferDetailsSerializer, so this object ties the product to the other serializers in the
 * package. deserialize gathers the elements into locals plus a seen bitmask and builds the product
 * with the bitmask constructor. serialize defers to the model's write$Self$mlstorekit_release.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package j6

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.SerialDescriptor
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import co.garrebex.mlstorekit.model.StoreProduct
import kotlinx.serialization.InternalSerializationApi
import mg.A_2
import mg.Z_2
import mg.b0_2
import mg.n0_2

@OptIn(InternalSerializationApi::class)
object ProductSerializer : A_2<StoreProduct> {
    /**
     * The boolean is true for name, productId, title and description and false for the other
     * three; element order sets the indexes used in deserialize.
     */
    override val descriptor: SerialDescriptor = b0_2("co.garrebex.mlstorekit.model.StoreProduct", ProductSerializer, 7).apply {
        addElement("name", true)
        addElement("productType", false)
        addElement("productId", true)
        addElement("title", true)
        addElement("description", true)
        addElement("subscriptionOfferDetails", false)
        addElement("oneTimeOfferDetails", false)
    }

    override fun childSerializers(): Array<ig.b_2<*>> {
        // Only entries 1 and 5 are read from the model's array; the rest of the returned array is
        // built here.
        val childSerializers = StoreProduct.`$childSerializers`
        val productTypeSerializer = childSerializers[1]
        val subscriptionOfferDetailsSerializer = childSerializers[5]
        // oneTimeOfferDetails may be null
        val oneTimeOfferDetailsSerializer = X7.i_2.t(OneTimeOfferDetailsSerializer)
        val stringSerializer = n0_2.a
        return arrayOf<ig.b_2<*>>(
            stringSerializer,
            productTypeSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            subscriptionOfferDetailsSerializer,
            oneTimeOfferDetailsSerializer
        )
    }

    override fun typeParametersSerializers(): Array<ig.b_2<*>> = Z_2.b

    override fun deserialize(decoder: Decoder): StoreProduct {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The array is read again here because the branches for indexes 1 and 5 cast
        // childSerializers[index] from it, so its positions must line up with the descriptor's
        // element indexes.
        val childSerializers = StoreProduct.`$childSerializers`
        var seen1 = 0
        var name: String? = null
        var productType: StoreProductType? = null
        var productId: String? = null
        var title: String? = null
        var description: String? = null
        var subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null
        var oneTimeOfferDetails: StoreOneTimeOfferDetails? = null

        var cont = true
        while (cont) {
            @Suppress("UNCHECKED_CAST")
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> cont = false
                0 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 1
                }
                1 -> {
                    // Passing the current productType as the previous value lets the decoder merge
                    // or replace it if the same key appears twice.
                    productType = compositeDecoder.decodeSerializableElement(descriptor, index, childSerializers[index] as ig.b_2<StoreProductType>, productType)
                    seen1 = seen1 or 2
                }
                2 -> {
                    productId = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 4
                }
                3 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 8
                }
                4 -> {
                    description = compositeDecoder.decodeStringElement(descriptor, index)
                    seen1 = seen1 or 16
                }
                5 -> {
                    subscriptionOfferDetails = compositeDecoder.decodeSerializableElement(descriptor, index, childSerializers[index] as ig.b_2<List<SubscriptionOfferDetails>>, subscriptionOfferDetails)
                    seen1 = seen1 or 32
                }
                6 -> {
                    // The nullable variant lets an explicit null decode to null; a non-null offer
                    // goes through OneTimeOfferDetailsSerializer directly rather than through the
                    // model's array.
                    oneTimeOfferDetails = compositeDecoder.decodeNullableSerializableElement(descriptor, index, OneTimeOfferDetailsSerializer, oneTimeOfferDetails)
                    // Bit 64 is element 6, so a product with all seven elements present gives
                    // seen1 of 127.
                    seen1 = seen1 or 64
                }
                else -> throw ig.j_2(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return StoreProduct(
            seen1,
            name,
            productType,
            productId,
            title,
            description,
            subscriptionOfferDetails,
            oneTimeOfferDetails,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: StoreProduct) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        StoreProduct.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
