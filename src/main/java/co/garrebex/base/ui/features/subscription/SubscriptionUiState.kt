package co.garrebex.base.ui.features.subscription

/** The paywall's state ([SubscriptionState]) under the name the other paywall version casts to. */
typealias SubscriptionUiState = SubscriptionState
