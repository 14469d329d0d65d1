package model

/** An item of the home menu's sections: a new-feeds entry. */
typealias HomeMenuItem = feeds.NewFeedsState
