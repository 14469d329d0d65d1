package bookmark

/** The Bookmark entity info that ServiceFactory registers with the store. */
typealias BookmarkDescriptor = app.bookmark.BookmarkConverter
