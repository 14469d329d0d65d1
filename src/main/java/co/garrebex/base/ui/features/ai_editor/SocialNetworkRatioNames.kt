package co.garrebex.base.ui.features.ai_editor

// The names the ratio chip (SocialLinkLambda) reads a SocialNetworkRatio's logo and title by,
// like PlatformRatios' iconUrl.

/** The network's logo URL, [SocialNetworkRatio.icon]; empty for the plain ratios. */
val SocialNetworkRatio.iconUrl: String get() = icon

/** The network's title, [SocialNetworkRatio.name]. */
val SocialNetworkRatio.title: String get() = name
