/*
 * Holds the saved screen's state and turns UpdateResult actions into state changes and bookmark
 * store work. It exposes two observed bookmark streams from the store, one for saved types and one
 * for history types. onAction dispatches each action: a received result replaces the path list, a
 * save sets isSaving and hands the work to BookmarkActionCoroutine on the IO dispatcher, and a
 * removal deletes from the store and then drops the URL from savedFilePaths.
 */
package co.garrebex.base.ui.features.home.saved

import co.garrebex.base.data.ArtPromptDTO
import app.bookmark.BookmarkStore
import app.bookmark.BookmarkType
import app.camera.CrashReporter
import download.NetworkFileDownloader
import event.UpdateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.json.Json
import logging.Logger
import util.UrlUtils
import viewmodel.BaseViewModel

/**
 * Manage the logic for the Saved Screen.
 */
class SavedViewModel(
    val bookmarkService: BookmarkStore,
    val json: Json,
    val fileDownloader: NetworkFileDownloader,
): BaseViewModel<SavedState, UpdateResult>() {

    override fun createInitialState(): SavedState = SavedState(emptyList(), false)

    /**
     * Bookmarks of the art, image and face swap types.
     */
    val artBookmarks = bookmarkService.observeBookmarks(
        listOf(BookmarkType.ART, BookmarkType.IMAGE, BookmarkType.FACE_SWAP),
        null,
    )

    /** History bookmarks of the art, image and face swap types. */
    val historyBookmarks = bookmarkService.observeBookmarks(
        listOf(
            BookmarkType.HISTORY_ART,
            BookmarkType.HISTORY_IMAGE,
            BookmarkType.HISTORY_FACE_SWAP,
        ),
        null,
    )

    /** Waits until the store has read the saved bookmarks once. */
    suspend fun loadBookmarks() {
        // first() suspends until the flow emits once and then stops collecting; the emitted list
        // itself is discarded.
        artBookmarks.first()
    }

    fun parseArtPrompt(promptDTO: String): ArtPromptDTO = json.decodeFromString(ArtPromptDTO.serializer(), promptDTO)

    fun onAction(action: UpdateResult) {
        Logger.tag("SavedViewModel")
        action.toString()
        CrashReporter.debug()

        when (action) {
            is ResultReceived -> setState(state.value.copy(savedFilePaths = listOf(action.resultUrl)))

            is SaveArtBookmark -> {
                // isSaving is set before the launch so the UI sees it before the download starts;
                // BookmarkActionCoroutine clears it when it finishes.
                setState(state.value.copy(isSaving = true))
                viewModelScope.launch(Dispatchers.IO) {
                    BookmarkActionCoroutine.run(action, this@SavedViewModel)
                }
            }

            is RemoveBookmark -> viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Deleting by the raw URL first covers bookmarks whose result was stored
                    // without a download.
                    bookmarkService.deleteBookmark(action.result)
                    // A downloaded bookmark holds its local copy's path (BookmarkActionCoroutine's name), not the URL.
                    bookmarkService.deleteBookmark(fileDownloader.file("bookmark_ART_${UrlUtils.encode(action.result)}.jpg").absolutePath)
                    // List minus removes only the first entry equal to the URL, and this runs only
                    // if both deletions succeed.
                    setState(state.value.copy(
                        savedFilePaths = state.value.savedFilePaths - action.result
                    ))
                } catch (e: Exception) {
                    Logger.tag("SavedViewModel")
                    CrashReporter.error()
                }
            }

            // Matching this instance leaves the state unchanged.
            SavedDefaultHolder.INSTANCE -> {}
        }
    }
}
