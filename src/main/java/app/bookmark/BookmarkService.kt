package app.bookmark

/** The bookmark store under the name the art-generation screen's view model uses. */
typealias BookmarkService = BookmarkStore
