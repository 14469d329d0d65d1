package bookmark

/** ObjectBox's generated name for the Bookmark entity info. */
typealias Bookmark_ = app.bookmark.BookmarkConverter
