package app.ui.saved

import app.bookmark.BookmarkType
import co.garrebex.base.data.bookmark.Bookmark

/*
 * A bookmark's fields under the getter names the saved screen calls them by.
 */

fun Bookmark.getId(): Long = id

fun Bookmark.getName(): String = name

fun Bookmark.getType(): BookmarkType = type

fun Bookmark.getPromptDTO(): String = promptDTO

fun Bookmark.getResult(): String = result
