package co.garrebex.base.ui.features.subscription

/*
 * The paywall argument is one class, [SubscriptionArg]; its callers name it in several ways. The
 * other names hand on to it, so every route encodes and decodes the same JSON.
 */

/** [SubscriptionArg] under the name most screens use. */
typealias SubscriptionArgs = SubscriptionArg

/** [SubscriptionArg] under the name the template flow uses. */
typealias SubscriptionNavArg = SubscriptionArg

/** Which packages the paywall offers, under the name the screens compare it by. */
typealias SubscriptionSource = SubscriptionPlan

/** [SubscriptionArg.subscriptionMode]: regular or introductory packages. */
val SubscriptionArg.source: SubscriptionPlan get() = subscriptionMode

/** See [source]. */
val SubscriptionArg.subscriptionSource: SubscriptionPlan get() = subscriptionMode

/** See [source]. */
val SubscriptionArg.plan: SubscriptionPlan get() = subscriptionMode

/**
 * True when the paywall was opened from the countdown offer (the offer relabels its arguments'
 * screen as COUNTDOWN_OFFER) or at the app's start, the sources the offer itself is opened from
 * (INTRO, LAUNCH_APP: CountdownOfferNavigation): leaving it then goes home rather than back. The
 * start's paywalls sit alone on the back stack, so going back would leave no screen.
 */
val SubscriptionArg.isFromOffer: Boolean
    get() = screenName == COUNTDOWN_OFFER_SCREEN || sourceName == "INTRO" || sourceName == "LAUNCH_APP"

/** The screen name of arguments that come from the countdown offer. */
const val COUNTDOWN_OFFER_SCREEN = "COUNTDOWN_OFFER"

/** The paywall argument opened from [screenSource] because of [subscriptionOrigin]. */
fun SubscriptionArgs(screenSource: String, subscriptionOrigin: String): SubscriptionArg =
    SubscriptionArg(screenName = screenSource, sourceName = subscriptionOrigin)

/** The paywall argument, with [extraCustomEventParams] added to its analytics events. */
fun SubscriptionArgs(
    screenSource: String,
    subscriptionOrigin: String,
    extraCustomEventParams: Map<String, String>,
): SubscriptionArg = SubscriptionArg(screenName = screenSource, sourceName = subscriptionOrigin, extra = extraCustomEventParams)

/** The paywall argument as compiled calls with default arguments pass it: bit 3 of [defaults] leaves [extra] out. */
fun SubscriptionArgs(screenSource: String, subscriptionOrigin: String, defaults: Int, extra: Map<String, String>?): SubscriptionArg =
    SubscriptionArg(screenName = screenSource, sourceName = subscriptionOrigin, extra = if (defaults and 8 != 0 || extra == null) emptyMap() else extra)
