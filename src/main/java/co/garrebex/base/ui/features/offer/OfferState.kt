package co.garrebex.base.ui.features.offer

import app.remoteconfig.SubscriptionPackage

/**
 * startedAt is 0 while no start time is stored.
 */
data class OfferState(
    val subscriptionPackage: SubscriptionPackage?,
    val startedAt: Long,
)
