package co.garrebex.base.ui.features.subscription

/** Which packages the paywall offers ([SubscriptionPlan]), under the name the intro uses. */
typealias SubscriptionType = SubscriptionPlan
