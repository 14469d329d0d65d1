package feeds

/** The new-feeds repository under the names the home menu and Trending view models use. */
typealias MenuRepository = newfeeds.MenuRepository

typealias NewFeedsProvider = newfeeds.MenuRepository
