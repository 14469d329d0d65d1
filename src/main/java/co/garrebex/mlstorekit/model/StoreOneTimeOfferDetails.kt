package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Amounts are in micros, millionths of a unit: 1,990,000 means 1.99.
 */
@Keep
@Serializable
class StoreOneTimeOfferDetails(
    val priceAmountMicros: Long,
    val formattedPrice: String,
    val priceCurrencyCode: String,
)
