package co.garrebex.base.ui.features.subscription

/** [SubscriptionArg] under the (misspelt) name the AI editor uses. */
typealias SubscrionArgs = SubscriptionArg

/**
 * The paywall argument the AI editor builds: [toolName] is the screen it opens from (the paywall's
 * screenName), [screenArg] why it opens (its sourceName); the rest keep their defaults.
 */
fun SubscrionArgs(
    toolName: String,
    screenArg: String,
): SubscriptionArg = SubscriptionArg(screenName = toolName, sourceName = screenArg)
