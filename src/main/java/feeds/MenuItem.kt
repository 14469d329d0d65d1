package feeds

/** A new-feeds entry under the name the home menu's grid cells use. */
typealias MenuItem = NewFeedsState
