package co.garrebex.base.ui.features.subscription

/**
 * The paywall argument as the template flow builds it: the screen it came from and why the
 * paywall opens (the [SubscriptionArg] fields `screenName` and `sourceName`).
 */
fun SubscriptionNavArg(screenPrevious: String, paywallSource: String): SubscriptionArg =
    SubscriptionArg(screenName = screenPrevious, sourceName = paywallSource)
