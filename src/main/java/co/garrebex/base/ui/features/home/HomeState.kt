package co.garrebex.base.ui.features.home

import feeds.NewFeedsState

/** The home screen's own state: the new feeds, null until some are loaded. */
data class HomeState(
    val newFeeds: List<NewFeedsState>?,
)
