package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * jsonData must parse as purchase JSON, since every transient field reads it whenever an instance
 * is built, including on decoding.
 */
@Serializable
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
}
