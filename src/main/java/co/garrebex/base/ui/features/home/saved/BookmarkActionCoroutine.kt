/*
 * Carries out a SaveArtBookmark action by turning a remote result into a local JPEG, storing a
 * Bookmark built from the prompt, and then clearing the saving flag in the view model's state.
 * SavedViewModel.onAction sets isSaving to true before launching run on Dispatchers.IO, and both
 * the success path and the exception path set it back to false.
 */
package co.garrebex.base.ui.features.home.saved

import app.bookmark.BookmarkType
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.bookmark.Bookmark
import app.camera.CrashReporter
import logging.Logger
import util.UrlUtils

class BookmarkActionCoroutine {
    companion object {
        suspend fun run(action: SaveArtBookmark, viewModel: SavedViewModel) {
            try {
                val encoded = UrlUtils.encode(action.resultUrl)
                var localPath = action.resultUrl
                // A result starting with "http" (which also covers "https") is downloaded; any
                // other string is taken as a local path and stored unchanged.
                if (action.resultUrl.startsWith("http") || action.resultUrl.startsWith("https")) {
                    // The name is built from the encoded URL, so the same URL always gives the
                    // same file name; RemoveBookmark rebuilds this name to find the bookmark.
                    val file = viewModel.fileDownloader.download(
                        url = action.resultUrl,
                        fileName = "bookmark_ART_$encoded",
                        extension = ".jpg",
                    )
                    localPath = file.absolutePath
                }

                val promptString = viewModel.json.encodeToString(ArtPromptDTO.serializer(), action.promptDTO)

                val bookmarkType = when (action.promptDTO.artType) {
                    ArtType.TXT_IMG -> BookmarkType.ART
                    ArtType.IMG_IMG -> BookmarkType.IMAGE
                    ArtType.FACE_SWAP -> BookmarkType.FACE_SWAP
                    ArtType.AI_EDITOR -> BookmarkType.AI_EDITOR
                }

                val bookmark = Bookmark(
                    name = action.promptDTO.prompt,
                    type = bookmarkType,
                    promptDTO = promptString,
                    result = localPath,
                )
                viewModel.bookmarkService.store.boxFor(Bookmark::class.java).put(bookmark)
                val currentPaths = viewModel.state.value.savedFilePaths
                // The original URL, not localPath, is appended, so it matches the value a later
                // RemoveBookmark subtracts from savedFilePaths.
                viewModel.setState(SavedState(savedFilePaths = currentPaths + action.resultUrl, isSaving = false))
            } catch (ex: Exception) {
                Logger.tag("SavedViewModel")
                CrashReporter.error()

                viewModel.setState(viewModel.state.value.copy(isSaving = false))
            }
        }
    }
}
