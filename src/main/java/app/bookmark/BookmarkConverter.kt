package app.bookmark

import app.core.CommonUtils
import co.garrebex.base.data.bookmark.Bookmark
import co.garrebex.base.data.bookmark.BookmarkCursor
import co.garrebex.base.data.bookmark.BookmarkTypeConverter
import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.internal.CursorFactory

/**
 * Entity info of [Bookmark] (what ObjectBox generates as `Bookmark_`): its properties carry the ids
 * of the model that ServiceFactory builds (id 1, name 2, type 3, promptDTO 4, result 5, presetId 7)
 * and [BookmarkCursor] writes. Besides ObjectBox's names, each property is also reachable under
 * the names [BookmarkStore] and [BookmarkCursor] use; their KDoc says which column each one is.
 */
class BookmarkConverter private constructor() : EntityInfo<Bookmark> {

    override fun getEntityName(): String = "Bookmark"

    override fun getEntityClass(): Class<Bookmark> = Bookmark::class.java

    override fun getAllProperties(): Array<Property<Bookmark>> = allProperties

    // The first commit's factory: CommonUtils(19) makes the BookmarkCursor. It is raw (one class
    // serves several entities), hence the cast.
    @Suppress("UNCHECKED_CAST")
    override fun getCursorFactory(): CursorFactory<Bookmark> = CommonUtils(19) as CursorFactory<Bookmark>

    companion object {
        @JvmField
        val id = Property<Bookmark>(1, Long::class.javaPrimitiveType!!, "id", true)

        @JvmField
        val name = Property<Bookmark>(2, String::class.java, "name")

        /** Stored as the type's string through [BookmarkTypeConverter]. */
        @JvmField
        val type = Property<Bookmark>(3, String::class.java, "type", false, BookmarkTypeConverter::class.java)

        @JvmField
        val promptDTO = Property<Bookmark>(4, String::class.java, "promptDTO")

        @JvmField
        val result = Property<Bookmark>(5, String::class.java, "result")

        /** The id of the bookmark this one belongs to; null for a top-level bookmark. */
        @JvmField
        val presetId = Property<Bookmark>(7, java.lang.Long::class.java, "presetId")

        // Constructor order of Bookmark, which the store reads objects through.
        private val allProperties = arrayOf(id, name, type, promptDTO, result, presetId)

        @JvmField
        val INSTANCE = BookmarkConverter()

        /** The id column; BookmarkCursor reads it to load this class first. */
        @JvmField
        val property = id

        /** The type column (matched against [BookmarkType.id] strings). */
        @JvmField
        val CATEGORY = type

        /** The type column too, for the type filter of [BookmarkStore.observeBookmarks]. */
        @JvmField
        val ID = type

        /** The presetId column: null on top-level bookmarks, the parent's id on the ones under it. */
        @JvmField
        val TYPE = presetId

        /** The id column: a preset matches its own id, and the newest bookmark has the highest. */
        @JvmField
        val PRESET_ID = id

        /** The result column (the saved image's uri). */
        @JvmField
        val RESULT = result

        /** The presetId column, as the bookmark screens call it (a child's parent). */
        @JvmField
        val parentId = presetId
    }
}
