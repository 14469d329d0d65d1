package co.garrebex.base.ui.features.offer

import app.remoteconfig.SubscriptionPackage

/**
 * startedAt is 0 while no start time is stored.
 */
data class OfferState(
    val subscriptionPackage: SubscriptionPackage?,
    val startedAt: Long,
)

/** [OfferState.subscriptionPackage] under the name the home screen reads it by. */
val OfferState.offer: SubscriptionPackage? get() = subscriptionPackage

/** [OfferState.startedAt] under the name the home screen reads it by. */
val OfferState.startTime: Long get() = startedAt

/** [OfferState.subscriptionPackage] under the name the offer screens read it by. */
val OfferState.product: SubscriptionPackage? get() = subscriptionPackage

/** [isExpired] under the name the paywall asks it by. */
fun OfferState.isOfferExpired(): Boolean = isExpired()
