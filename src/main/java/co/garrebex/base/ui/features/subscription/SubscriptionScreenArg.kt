package co.garrebex.base.ui.features.subscription

/** The paywall argument [SubscriptionArg] under the name the face-swap builder uses. */
typealias SubscriptionScreenArg = SubscriptionArg

/** The paywall argument opened from the [contentType] screen by the [buttonClicked] button. */
fun SubscriptionScreenArg(contentType: String, buttonClicked: String): SubscriptionArg =
    SubscriptionArg(screenName = contentType, sourceName = buttonClicked)
