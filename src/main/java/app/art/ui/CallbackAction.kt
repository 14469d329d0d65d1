package app.art.ui

import androidx.compose.material.ModalBottomSheetState
import app.analytics2.AnalyticsHelper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import co.garrebex.base.ui.features.home.saved.RemoveBookmark
import co.garrebex.base.ui.features.home.saved.SaveArtBookmark
import co.garrebex.base.ui.features.home.saved.SavedState as SavedUIState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.template_detail.SheetTask
import co.garrebex.base.ui.features.txt_to_img.PromptState as PromptGenerateUiState
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt as WrappedContentInput
import art.generate.GenerateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navargs.StyleEntryArg

/**
 * Callback shared by several screens; [kind] selects the behaviour and the captured values.
 * Kinds 4 (the face-swap result's save button) and 8 (the prompt builder's prompt) are built;
 * the other kinds are in CallbackActionUnbuilt.kt, out of the build (README).
 */
class CallbackAction : Function1<Any?, Unit> {
    /**
     * The meaning and runtime type of target, dependency, extra and holder depend on kind. A wrong
     * pairing fails with a ClassCastException on invoke.
     */
    val kind: Int
    val target: Any?
    val dependency: Any?
    val extra: Any?
    val holder: Any?

    /**
     * The two general constructors take the same values in a different order: holder is third here
     * and must be a MutableState, but second in the other.
     */
    constructor(target: Any?, dependency: Any?, holder: MutableState<*>, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.dependency = dependency
        this.holder = holder
        this.extra = extra
    }

    constructor(target: Any?, holder: Any?, dependency: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.holder = holder
        this.dependency = dependency
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        when (kind) {
            4 -> {
                val savedState = target as State<Any?>
                val result = holder as GenerateResult?
                val model = dependency as SavedViewModel
                val entryArg = extra as StyleEntryArg
                // If the saved paths contain the result URL, the bookmark is removed. Otherwise
                // the result is saved, but only when its URL is non-empty, and the analytics event
                // is logged only on that save path.
                if ((savedState.value as SavedUIState).savedFilePaths.contains(result?.resultUrl)) {
                    if (result != null) {
                        val url = result.resultUrl
                        if (url != null) {
                            model.onAction(RemoveBookmark(url))
                        }
                    }
                } else if (result != null) {
                    val url = result.resultUrl
                    if (url.length > 0) {
                        AnalyticsHelper.trackResultSave("FACE_SWAP_RESULT", null, entryArg.templateId, null)
                        model.onAction(SaveArtBookmark(result.promptDTO, url))
                    }
                }
            }
            8 -> {
                val scope = target as CoroutineScope
                // The caller's prompt state is a State, not a MutableState, so the general
                // constructor that takes holder second stored the view model in holder.
                val model = holder as PromptGenerateViewModel
                val uiState: State<Any?> = dependency as State<Any?>
                val sheet = extra as ModalBottomSheetState
                val newPrompt = value as String
                // The sheet task is launched before the prompt changes. Only the prompt field of
                // the current DTO is replaced.
                scope.launch(block = SheetTask(sheet, null, 4) as suspend CoroutineScope.() -> Unit)
                val dto = (uiState.value as PromptGenerateUiState).prompt.copy(prompt = newPrompt)
                model.handleAction(WrappedContentInput(dto, null))
            }
            // No built caller makes another kind (see the comment above).
            else -> throw IllegalArgumentException("CallbackAction kind $kind is not in the build")
        }
    }
}
