package co.garrebex.base.ui.features.subscription

import kotlinx.serialization.Serializable

/**
 * Which packages the paywall offers ([SubscriptionArg.subscriptionMode]): the regular
 * subscriptions or the introductory ones (SubscriptionState's subPackages or introSubPackages).
 */
@Serializable
enum class SubscriptionPlan {
    SUBS,
    INTRO_SUBS,
}
