package app.core

import co.garrebex.base.data.bookmark.BookmarkCursor
import co.garrebex.base.data.galberio.UserFaceCursor

import io.objectbox.BoxStore
import io.objectbox.Cursor
import io.objectbox.Transaction

import persistence.CursorProvider

/**
 * Several small library objects merged into one class; [styleType] picks the case. Built: the
 * ObjectBox cursor factory and the name; the other interfaces are in CommonUtilsUnbuilt, out of
 * the build.
 */
open class CommonUtils(@JvmField val styleType: Int) : CursorProvider {

    override fun createCursor(transaction: Transaction, cursorHandle: Long, boxStore: BoxStore): Cursor<*> {
        return when (styleType) {
            // Only styleType 19 gets a BookmarkCursor, and every other value gets a
            // UserFaceCursor.
            19 -> BookmarkCursor(transaction, cursorHandle, boxStore)
            else -> UserFaceCursor(transaction, cursorHandle, boxStore)
        }
    }

    override fun toString(): String = when (styleType) {
        // Only styleType 12 reports a name of its own.
        12 -> "RectangleShape"
        else -> super.toString()
    }
}
