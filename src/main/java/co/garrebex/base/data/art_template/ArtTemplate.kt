package co.garrebex.base.data.art_template

/** A new-feeds item under the name the home menu's state lists it by. */
typealias ArtTemplate = feeds.NewFeedsState
