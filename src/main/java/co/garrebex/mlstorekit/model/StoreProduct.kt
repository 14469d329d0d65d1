package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import co.garrebex.mlstorekit.StoreProductType
import storekit.StoreSubscriptionOfferDetails
import kotlinx.serialization.Serializable

/**
 * Only the string fields have defaults; decoding fails when productType or either offer field is
 * absent.
 */
@Keep
@Serializable
class StoreProduct(
    val name: String = "",
    val productType: StoreProductType,
    val productId: String = "",
    val title: String = "",
    val description: String = "",
    val subscriptionOfferDetails: List<StoreSubscriptionOfferDetails>
    , val oneTimeOfferDetails: StoreOneTimeOfferDetails?
)
