package feed

/** A new-feeds item under the name the home menu's loading step uses. */
typealias ArtPrompt = feeds.NewFeedsState
