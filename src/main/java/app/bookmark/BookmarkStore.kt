package app.bookmark

import co.garrebex.base.data.bookmark.Bookmark
import io.objectbox.BoxStore
import io.objectbox.kotlin.and
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.or
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.flow.Flow

class BookmarkStore(val store: BoxStore) {

    fun observeBookmarks(types: List<BookmarkType>, presetId: Long?): Flow<List<Bookmark>> {
        // An empty type list matches every entry that has a category, rather than matching
        // nothing.
        val typeCondition = if (types.isEmpty()) {
            BookmarkConverter.CATEGORY.notNull()
        } else {
            BookmarkConverter.ID.oneOf(types.map { it.id }.toTypedArray())
        }
        // Without a preset only top-level entries match; with one, the preset itself and its children match
        val presetCondition = if (presetId == null) {
            typeCondition and BookmarkConverter.TYPE.isNull()
        } else {
            typeCondition and (BookmarkConverter.TYPE.equal(presetId) or BookmarkConverter.PRESET_ID.equal(presetId))
        }
        val query = store.boxFor(Bookmark::class.java).query(presetCondition)
            .order(BookmarkConverter.PRESET_ID, QueryBuilder.DESCENDING)
            .build()
        // The flow emits the full matching list again whenever the Bookmark box changes.
        return query.flow()
    }

    /**
     * Removes every entry whose result equals the given string, not just the first.
     */
    fun deleteBookmark(result: String) {
        store.boxFor(Bookmark::class.java)
            .query(BookmarkConverter.RESULT.equal(result))
            .build()
            .use { it.remove() }
    }

    /**
     * Removes the bookmark [id]. The bookmarks saved under it (the later results of one generation
     * session) are kept: the oldest of them takes its place at the top level and the others move
     * under that one. Returns the id of the bookmark that took its place, or null when none did.
     */
    fun deleteBookmark(id: Long): Long? {
        val box = store.boxFor(Bookmark::class.java)
        val children = box.query(BookmarkConverter.parentId.equal(id))
            .order(BookmarkConverter.id)
            .build()
            .use { it.find() }
        val newRoot = children.firstOrNull()
        if (newRoot != null) {
            val removed = box.get(id)
            newRoot.presetId = removed?.presetId
            box.put(newRoot)
            for (child in children.drop(1)) {
                child.presetId = newRoot.id
                box.put(child)
            }
        }
        // Removed last, so that no child ever points at a missing bookmark.
        box.remove(id)
        return newRoot?.id
    }

    fun updateBookmarkUri(oldUri: String, newUri: String) {
        store.boxFor(Bookmark::class.java)
            .query(BookmarkConverter.RESULT.equal(oldUri))
            .build()
            .use {
                val bookmarks = it.find()
                for (bookmark in bookmarks) {
                    bookmark.result = newUri
                    // Each put commits on its own, so a failure partway leaves the earlier entries
                    // already pointing at newUri.
                    store.boxFor(Bookmark::class.java).put(bookmark)
                }
            }
    }

}
