/*
 * Holds the art-generation screen state and changes it in response to events: submitting a prompt,
 * seeding the list with one result, removing a result and replacing a result's URL. A submission
 * either generates at once or after a full-screen ad is dismissed, and the generation is launched
 * in the global scope rather than viewModelScope. generate puts a loading placeholder at the head
 * of generateResults, calls the service with the session's presetId, then swaps that placeholder
 * for the outcome. The first successful result supplies presetId, which later requests reuse;
 * removing that bookmark hands the role to the id deleteBookmark returns.
 */
package co.garrebex.base.ui.features.art_generate

import A.LoggerExt
import Eg.Logger
import androidx.lifecycle.viewModelScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Server
import com.google.android.gms.internal.play_billing.p0_2
import g5.BaseViewModel
import art.generate.ArtGenerateService
import art.generate.GenerateErrorType
import art.generate.GenerateException
import art.generate.GenerateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bookmark.BookmarkService
import app.startup.GlobalCoroutineScope

class ArtGenerateViewModel(
    val apiService: ArtGenerateService,
    val globalCoroutineScope: GlobalCoroutineScope,
    val bookmarkService: BookmarkService
) : viewmodel.BaseViewModel<ArtState, p0_2>() {

    override fun getInitialState(): ArtState = ArtState()

    /**
     * Events of any other type match no branch and change nothing.
     */
    override fun onEvent(event: p0_2) {
        Logger.tag("ArtGenerateViewModel")
        event.toString()
        LoggerExt.log()

        when (event) {
            is ArtSubmitGenerate -> {
                // Premium users and requests without an ad generate straight away; only a
                // non-premium user with showAd set goes through the ad.
                if (event.isUserPremium || !event.showAd) {
                    globalCoroutineScope.scope.launch(Dispatchers.IO) {
                        // onDone(true) fires here before the request, and generate calls onDone
                        // again with the outcome, so the caller is told twice.
                        event.onDone(true)
                        generate(
                            event.prompt,
                            event.isUserPremium,
                            event.onDone
                        )
                    }
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        // onShowed reports onDone(false), and onFailed is the event's own
                        // callback; only onDismiss starts a generation.
                        showFullScreenAd(
                            onDismiss = {
                                globalCoroutineScope.scope.launch(Dispatchers.IO) {
                                    event.onDone(true)
                                    generate(
                                        event.prompt,
                                        event.isUserPremium,
                                        event.onDone,
                                    )
                                }
                            },
                            onFailed = event.onAdFailed,
                            onShowed = { event.onDone(false) })
                    }
                }
            }

            is InitResult -> {
                // The whole list is replaced by this single result, dropping anything shown
                // before.
                setState(uiState.value.copy(generateResults = listOf(event.result)))

                event.result.bookmarkId?.let { bid ->
                    setState(uiState.value.copy(presetId = bid))

                    // isBookmarked is true while the observed list for this id is non-empty, and
                    // keeps following it for as long as viewModelScope is active.
                    bookmarkService.observeBookmarks(emptyList(), bid).onEach { b ->
                        uiState.update {
                            it.copy(isBookmarked = b.isNotEmpty())
                        }
                    }.launchIn(viewModelScope)
                }
            }

            is RemoveResult -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // The bookmark is deleted first. Then every result with that id is dropped
                    // from the list.
                    // The event names the result by its place in the list. A result without a
                    // bookmark (a failed one) is only dropped from the list.
                    val removed = uiState.value.generateResults.getOrNull(event.index) ?: return@launch
                    val bookmarkId = removed.bookmarkId
                    if (bookmarkId != null) {
                        val newPreset = bookmarkService.deleteBookmark(bookmarkId)
                        // Later results are saved under the session's preset, so a removed preset
                        // hands that role to the bookmark that took its place.
                        if (uiState.value.presetId == bookmarkId) uiState.update { it.copy(presetId = newPreset) }
                    }
                    // Example: for [A(bookmark 5), B(bookmark 5), C(no bookmark)], removing index
                    // 2 drops only C by identity, while removing index 0 drops both A and B.
                    uiState.update { state ->
                        state.copy(generateResults = state.generateResults.filterNot { result -> result === removed || (bookmarkId != null && result.bookmarkId == bookmarkId) })
                    }
                }
            }

            is UpdateResult -> {
                // Only the first result with a matching URL is changed; if none matches, the state
                // stays as it is.
                val index =
                    uiState.value.generateResults.indexOfFirst { result -> result.resultUrl == event.oldUrl }
                if (index == -1) return

                val newResult = uiState.value.generateResults[index].copy(resultUrl = event.newUrl)
                val result = uiState.value.generateResults.toMutableList()
                result[index] = newResult

                setState(uiState.value.copy(generateResults = result.toList()))
            }
        }
    }

    /** Sends an art-generation event; the same as [dispatch], under the name the screens call. */
    fun onAction(event: p0_2) = dispatch(event)

    private suspend fun generate(
        promptDTO: ArtPromptDTO,
        isPremium: Boolean,
        onDone: (Boolean) -> Unit
    ) {
        setState(uiState.value.copy(isGenerating = true))

        var generateResult = GenerateResult(
            promptDTO = promptDTO,
            resultUrl = "",
            server = Server.ML,
            loading = true
        )

        // The loading placeholder goes first in the current list. The final write swaps that
        // placeholder in the list as it is then.
        val placeholder = generateResult
        // The placeholder's loading flag marks the pending request, and isGenerating is cleared
        // here.
        uiState.update { it.copy(generateResults = listOf(placeholder) + it.generateResults, isGenerating = false) }

        try {
            // On the first generation of a session presetId is still null, so the request carries
            // no bookmark id.
            val result = apiService.generate(
                request = promptDTO,
                isPremium = isPremium,
                bookmarkId = uiState.value.presetId
            )

            // The service's result is finished; the placeholder's loading flag must not carry over.
            generateResult = result.copy(loading = false)

            // Only the first successful result sets presetId, and the 200 ms pause runs only in
            // that case, before onDone(true).
            if (uiState.value.presetId == null) {
                setState(uiState.value.copy(presetId = generateResult.bookmarkId))
                delay(200)
            }

            onDone(true)
        } catch (e: Exception) {
            // On failure the caller hears false before the error copy is built.
            onDone(false)
            val isGenException = e is GenerateException
            generateResult =
                generateResult.copy(
                    loading = false,
                    errorCode = if (e is GenerateException) e.type else GenerateErrorType.UNKNOWN
                )

            setState(uiState.value.copy(isGenerating = false))
            e.printStackTrace()
            // ABANDONED sets isAbandoned, PROXY_CONFLICT shows a message, and every other type or
            // exception goes to reportError.
            if (isGenException) {
                if (((e as GenerateException).type == GenerateErrorType.ABANDONED)) {
                    setState(uiState.value.copy(isAbandoned = true))
                } else if (e.type == GenerateErrorType.PROXY_CONFLICT) {
                    showMessage(
                        title = "Network is not available!",
                        message = "Please turn off proxy to continue"
                    )
                } else {
                    reportError()
                }
            } else {
                reportError()
            }
        }

        // The loading placeholder added above is replaced by either the server result or the
        // error copy.
        val finalResult = generateResult
        // Matching by === rather than equality means a second placeholder with the same prompt,
        // which is equal as data, is left alone; if the placeholder was already removed, nothing
        // is replaced.
        uiState.update { state ->
            state.copy(
                generateResults = state.generateResults.map { if (it === placeholder) finalResult else it },
                isGenerating = false
            )
        }
    }

}
