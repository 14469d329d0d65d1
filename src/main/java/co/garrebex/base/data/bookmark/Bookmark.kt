/*
 * Stores a saved bookmark in ObjectBox, where an id of 0 marks a new object, and writes its type
 * as a string through BookmarkTypeConverter.
 */
package co.garrebex.base.data.bookmark

import app.bookmark.BookmarkType
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Bookmark (
    @Id
    var id: Long = 0L,

    val name: String,

    @Convert(converter = BookmarkTypeConverter::class, dbType = String::class)
    val type: BookmarkType,

    val promptDTO: String,

    var result: String,

    var presetId: Long? = null
)
