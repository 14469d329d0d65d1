// Stands in for the Play Billing KTX extensions (billing-ktx, com.android.billingclient.api), not the real library.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

/** The answer of [queryProductDetails]. */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

/** The answer of [queryPurchasesAsync]. */
data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val answer = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { result, list -> answer.complete(ProductDetailsResult(result, list)) }
    return answer.await()
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val answer = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { result, list -> answer.complete(PurchasesResult(result, list)) }
    return answer.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val answer = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { result -> answer.complete(result) }
    return answer.await()
}
