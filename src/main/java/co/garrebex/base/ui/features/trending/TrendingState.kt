/*
 * Immutable UI state: every feed the trending screen filters before showing.
 */
package co.garrebex.base.ui.features.trending

import feeds.NewFeedsState

data class TrendingState(
    val allNewFeeds: List<NewFeedsState>
)
