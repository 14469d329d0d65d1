/*
 * Tests BookmarkStore against a real ObjectBox store, which each test opens in a temporary folder
 * and closes afterwards. Bookmarks are inserted straight into the box and read back through
 * observeBookmarks, either as one snapshot or as a stream. The tests cover persistence across
 * reopening, filtering by type and preset with newest first, change notifications, and deletion by
 * result.
 */
package app.bookmark

import app.bookmark.BookmarkType.ART
import app.bookmark.BookmarkType.HISTORY_ART
import app.bookmark.BookmarkType.IMAGE
import co.garrebex.base.data.bookmark.Bookmark
import io.objectbox.BoxStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Bookmarks in the app's store (opened as ServiceFactory opens it), through [BookmarkStore]. */
class BookmarkStoreTest {
    /**
     * Gives each test a fresh folder, so stores never share files.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var store: BoxStore

    @Before
    fun openStore() {
        store = openAppStore(folder.root)
    }

    @After
    fun closeStore() {
        store.close()
    }

    /**
     * Writes through the box, not BookmarkStore. ObjectBox sets the id on the returned bookmark,
     * which the later comparisons and presetId values rely on.
     */
    private fun put(name: String, type: BookmarkType, result: String, presetId: Long? = null): Bookmark {
        val bookmark = Bookmark(name = name, type = type, promptDTO = """{"prompt":"$name"}""", result = result, presetId = presetId)
        store.boxFor(Bookmark::class.java).put(bookmark)
        return bookmark
    }

    /**
     * Takes only the first list emitted, the current query result.
     */
    private fun observe(types: List<BookmarkType>, presetId: Long?): List<Bookmark> =
        runBlocking { BookmarkStore(store).observeBookmarks(types, presetId).first() }

    @Test
    fun aBookmarkSavedThroughTheStoreIsStillThereAfterTheStoreIsReopened() {
        val saved = put("fox", ART, "content://old")
        BookmarkStore(store).updateBookmarkUri("content://old", "content://new")

        // Reopening on the same folder checks that the updated result was persisted, not only held
        // in memory.
        store.close()
        store = openAppStore(folder.root)

        assertEquals(listOf(saved.copy(result = "content://new")), observe(emptyList(), null))
    }

    @Test
    fun withoutAPresetOnlyTopLevelBookmarksOfTheTypesMatchAndWithOneThePresetAndItsChildrenNewestFirst() {
        val preset = put("fox", ART, "r1")
        val image = put("owl", IMAGE, "r2")
        val child = put("fox again", ART, "r3", presetId = preset.id)
        val history = put("cat", HISTORY_ART, "r4")

        // With no types and no preset, each top-level bookmark comes back in reverse insertion
        // order. The child has a presetId, so it is excluded.
        assertEquals(listOf(history, image, preset), observe(emptyList(), null))
        assertEquals(listOf(preset), observe(listOf(ART), null))
        assertEquals(listOf(image, preset), observe(listOf(ART, IMAGE), null))
        assertEquals(listOf(child, preset), observe(listOf(ART), preset.id))
        assertEquals(listOf(child, preset), observe(emptyList(), preset.id))
    }

    @Test
    fun observedBookmarksAreSentAgainWhenTheBoxChanges() = runBlocking {
        val first = put("fox", ART, "r1")
        val lists = Channel<List<Bookmark>>(Channel.UNLIMITED)
        val collector = launch { BookmarkStore(store).observeBookmarks(emptyList(), null).collect { lists.send(it) } }
        withTimeout(5_000) {
            assertEquals(listOf(first), lists.receive())
            val second = put("owl", IMAGE, "r2")
            // The new list leads with the newer bookmark, matching the newest-first order.
            assertEquals(listOf(second, first), lists.receive())
        }
        // Stops the collector so runBlocking can return.
        collector.cancel()
    }

    @Test
    fun deleteBookmarkRemovesEveryBookmarkWithThatResultAndNoOther() {
        put("fox", ART, "content://a")
        put("fox history", HISTORY_ART, "content://a")
        val other = put("owl", IMAGE, "content://b")

        BookmarkStore(store).deleteBookmark("content://a")

        assertEquals(listOf(other), store.boxFor(Bookmark::class.java).query().build().find())
    }
}
