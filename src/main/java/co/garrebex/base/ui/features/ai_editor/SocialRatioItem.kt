package co.garrebex.base.ui.features.ai_editor

/** One ratio of a [SocialNetworkRatio] group: the same item the resize picker lists. */
typealias SocialRatioItem = AspectRatioWithTitle
