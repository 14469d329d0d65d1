package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase
import j6.PurchaseSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * jsonData must parse as purchase JSON, since every transient field reads it whenever an instance
 * is built, including on decoding.
 */
@Serializable(with = PurchaseSerializer::class)
@Keep
data class MLPurchase(
    val jsonData: String,
    val signature: String
) {
    // Derived from the purchase data on construction; only jsonData and signature are serialized.
    @Transient
    val purchaseToken: String = toPurchase().purchaseToken
    @Transient
    val purchaseState: Int = toPurchase().purchaseState
    @Transient
    val packageName: String = toPurchase().packageName
    @Transient
    val productIds: MutableList<String> = toPurchase().products
    @Transient
    val accountIdentifiers: AccountIdentifiers? = toPurchase().accountIdentifiers

    @Transient
    val orderId: String? = toPurchase().orderId
    @Transient
    val quantity: Int = toPurchase().quantity

    @Transient
    val developerPayload: String = toPurchase().developerPayload
    @Transient
    val originalJson: String = toPurchase().originalJson
    @Transient
    val purchaseTime: Long = toPurchase().purchaseTime
    @Transient
    val isAcknowledged: Boolean = toPurchase().isAcknowledged
    @Transient
    val isAutoRenewing: Boolean = toPurchase().isAutoRenewing

    /**
     * Keeps only originalJson and signature; every other field is re-read from that JSON.
     */
    constructor(purchase: Purchase): this(
        jsonData = purchase.originalJson,
        signature = purchase.signature
    )

    /**
     * Builds a new Purchase on each call, so each transient field parses jsonData again.
     */
    internal fun toPurchase(): Purchase {
        return Purchase(jsonData, signature)
    }

    /**
     * Used by [PurchaseSerializer]: seen0 holds one bit per decoded element, and both (mask 3) are
     * required. It goes through the primary constructor, so the transient fields are derived too.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("DEPRECATION_ERROR") // the marker type is meant for plugin output, which this constructor stands for
    constructor(
        seen0: Int,
        jsonData: String?,
        signature: String?,
        serializationConstructorMarker: kotlinx.serialization.internal.SerializationConstructorMarker?
    ) : this(
        kotlin.run {
            // Checked before the !! below, so a missing element names itself. kotlin.run, as a
            // bare run would take the not yet built this as its receiver.
            if (3 != (seen0 and 3)) throwMissingFieldException(seen0, 3, PurchaseSerializer.descriptor)
            jsonData!!
        },
        signature!!
    )

    companion object {
        /** Writes jsonData and signature, the only serialized elements; called by [PurchaseSerializer]. */
        fun `write$Self$mlstorekit_release`(self: MLPurchase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.jsonData)
            output.encodeStringElement(serialDesc, 1, self.signature)
        }
    }
}
