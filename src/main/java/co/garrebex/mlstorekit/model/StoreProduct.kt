package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import co.garrebex.mlstorekit.StoreProductType
import j6.SubscriptionOfferDetails as StoreSubscriptionOfferDetails
import j6.OneTimeOfferDetailsSerializer
import j6.ProductSerializer
import j6.SubscriptionOfferDetailsSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Only the string fields have defaults; decoding fails when productType or either offer field is
 * absent.
 */
@Keep
@Serializable(with = ProductSerializer::class)
class StoreProduct(
    val name: String = "",
    val productType: StoreProductType,
    val productId: String = "",
    val title: String = "",
    val description: String = "",
    val subscriptionOfferDetails: List<StoreSubscriptionOfferDetails>
    , val oneTimeOfferDetails: StoreOneTimeOfferDetails?
) {
    /**
     * Used by [ProductSerializer]: seen0 holds one bit per decoded element. productType (2),
     * subscriptionOfferDetails (32) and oneTimeOfferDetails (64) are required, so the mask is 98;
     * a string element whose bit is missing gets the primary constructor's "" default.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("DEPRECATION_ERROR") // the marker type is meant for plugin output, which this constructor stands for
    constructor(
        seen0: Int,
        name: String?,
        productType: StoreProductType?,
        productId: String?,
        title: String?,
        description: String?,
        subscriptionOfferDetails: List<StoreSubscriptionOfferDetails>?,
        oneTimeOfferDetails: StoreOneTimeOfferDetails?,
        serializationConstructorMarker: kotlinx.serialization.internal.SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Checked before the !! below, so a missing element names itself. kotlin.run, as a
            // bare run would take the not yet built this as its receiver.
            if (98 != (seen0 and 98)) throwMissingFieldException(seen0, 98, ProductSerializer.descriptor)
            if ((seen0 and 1) == 0) "" else name!!
        },
        productType!!,
        if ((seen0 and 4) == 0) "" else productId!!,
        if ((seen0 and 8) == 0) "" else title!!,
        if ((seen0 and 16) == 0) "" else description!!,
        subscriptionOfferDetails!!,
        oneTimeOfferDetails
    )

    companion object {
        /**
         * Child serializers by descriptor index; [ProductSerializer] takes entries 1 and 5 from
         * here, so both directions share them.
         */
        @JvmField
        val `$childSerializers`: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            StoreProductType.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            ListSerializer(SubscriptionOfferDetailsSerializer),
            OneTimeOfferDetailsSerializer.nullable
        )

        /**
         * Writes the elements in descriptor order; a string still at its "" default is left out
         * unless the format asks for defaults. Called by [ProductSerializer].
         */
        @Suppress("UNCHECKED_CAST")
        fun `write$Self$mlstorekit_release`(self: StoreProduct, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.name != "") {
                output.encodeStringElement(serialDesc, 0, self.name)
            }
            output.encodeSerializableElement(serialDesc, 1, `$childSerializers`[1] as KSerializer<StoreProductType>, self.productType)
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.productId != "") {
                output.encodeStringElement(serialDesc, 2, self.productId)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.title != "") {
                output.encodeStringElement(serialDesc, 3, self.title)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.description != "") {
                output.encodeStringElement(serialDesc, 4, self.description)
            }
            output.encodeSerializableElement(
                serialDesc,
                5,
                `$childSerializers`[5] as KSerializer<List<StoreSubscriptionOfferDetails>>,
                self.subscriptionOfferDetails
            )
            output.encodeNullableSerializableElement(serialDesc, 6, OneTimeOfferDetailsSerializer, self.oneTimeOfferDetails)
        }
    }
}
