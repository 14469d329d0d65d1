/*
 * Maps BookmarkType to and from the string column that ObjectBox stores, matching on each entry's
 * value.
 */
package co.garrebex.base.data.bookmark

import app.bookmark.BookmarkType
import io.objectbox.converter.PropertyConverter

class BookmarkTypeConverter : PropertyConverter<BookmarkType, String> {

    override fun convertToDatabaseValue(entityProperty: BookmarkType?): String {
        return entityProperty?.value ?: BookmarkType.UNKNOWN.name
    }

    override fun convertToEntityProperty(databaseValue: String?): BookmarkType {
        if (databaseValue == null) {
            return BookmarkType.UNKNOWN
        }
        // A linear search over the entries; any stored string that matches no entry's value reads
        // back as UNKNOWN rather than throwing.
        return BookmarkType.entries.firstOrNull { it.value == databaseValue }
            ?: BookmarkType.UNKNOWN
    }
}
