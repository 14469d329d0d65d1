package com.garrebex.mlanalysis.models

import androidx.annotation.Keep
import kb.AnySerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null; extra defaults to an empty LinkedHashMap, keeping key insertion
 * order.
 */
@Serializable
@Keep
data class PurchaseTrackingDTO(
    val screen: String? = null,
    val source: String? = null,
    val price: Double? = null,
    val rawPrice: Double? = null,
    val currency: String? = null,
    val productId: String? = null,
    val appVersion: String? = null,
    val status: String? = null,
    val dayTrials: Int? = null,
    val extra: Map<String, @Serializable(with = AnySerializer::class) Any> = LinkedHashMap(),
) {
    /**
     * [dayTrials] under the name the analytics helper's cc_iap event reads; a getter without a
     * backing field, so it is not serialised as a second field.
     */
    val daysTrial: Int? get() = dayTrials
}
