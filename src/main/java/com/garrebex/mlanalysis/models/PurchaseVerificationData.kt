package com.garrebex.mlanalysis.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The fields of Play's purchase JSON that attribution needs to verify a purchase. Read with the
 * app's lenient Json, so the JSON's other fields are ignored; a field Play leaves out (a pending
 * purchase has no orderId) reads as its default.
 */
@Keep
@Serializable
data class PurchaseVerificationData(
    val productId: String = "",
    val orderId: String = "",
    val purchaseToken: String? = null,
    val purchaseTime: Long = 0L,
)
