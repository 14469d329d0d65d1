/*
 * Packs four callbacks into one function object. Each constructor stores its arguments in the same
 * untyped fields and sets caseIndex, and invoke casts them back for that case. Three cases launch
 * a coroutine task on the stored scope, and case 2 also submits feedback through the view model.
 * Cases 0 and 1 clear the loading flag before launching. Because a field's type depends on which
 * constructor filled it, invoke works only on the fields of the instance's own case.
 */
package app.ui.screens

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics2.AnalyticsHelper
import app.art.callbacks.ShowLoadingMessage
import app.art.state.ArtStyleState
import app.art.state.DefaultArtStyleState
import app.common.CommonCallbacks
import app.coroutine.AppCoroutineTask
import app.result.arg.ResultViewArg
import app.tasks.ResultTask
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.result.feedback.ArtFeedback
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.result.feedback.SubmitFeedback
import co.garrebex.base.ui.features.template_detail.LoadTemplateImageJob
import co.garrebex.base.ui.features.template_detail.TemplateDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cases 0 to 3 of ScreenActions, moved as they were (with their constructors); case 4 is built
 * in ScreenActions.kt. Out of the build (README).
 */
class ScreenActionsUnbuilt : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0, 2, 3 and 1 in declaration order, and read by invoke to
     * pick the branch; it decides which type each Any? field below holds.
     */
    val caseIndex: Int
    /**
     * Held as Any? and cast back to Context by every case; all four constructors fill it.
     */
    val context: Any?
    val scope: Any?
    val loading: MutableState<Boolean>
    /**
     * Holds a NavHostController for cases 0 and 1, a ResultViewArg for case 2 and the
     * DefaultArtStyleState for case 3; extra, extra2 and extra3 likewise change type with the
     * case.
     */
    val state: Any?
    val extra: Any?
    val extra2: Any?
    val extra3: Any?

    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        processing: MutableState<Boolean>,
        context: Context,
        state: NavHostController,
        caseArg: MutableState<Boolean>,
        result: UpdateResult
    ) {
        // Case 0 keeps processing in extra, caseArg in extra2 and result in extra3, which is where
        // invoke case 0 reads them back.
        caseIndex = 0
        this.scope = scope
        this.loading = loading
        this.extra = processing
        this.context = context
        this.state = state
        this.extra2 = caseArg
        this.extra3 = result
    }

    constructor(
        scope: CoroutineScope,
        model: FeedbackViewModel,
        dto: ArtPromptDTO,
        arg: ResultViewArg,
        loading: MutableState<Boolean>,
        context: Context,
        sheetState: ModalBottomSheetState
    ) {
        // Case 2 stores the view model in extra and the ResultViewArg in state; invoke reads
        // artPromptDTO from state when it rebuilds the feedback.
        caseIndex = 2
        this.scope = scope
        this.extra = model
        this.extra2 = dto
        this.state = arg
        this.loading = loading
        this.context = context
        this.extra3 = sheetState
    }

    constructor(
        scope: CoroutineScope,
        templates: List<*>,
        styles: DefaultArtStyleState,
        model: TemplateDetailViewModel,
        context: Context,
        loading: MutableState<Boolean>,
        state: MutableState<Boolean>
    ) {
        // Here the parameter named state goes into extra and styles into the state field, so
        // invoke case 3 reads the Boolean flag from extra.
        caseIndex = 3
        this.scope = scope
        this.extra2 = templates
        this.state = styles
        this.extra3 = model
        this.context = context
        this.loading = loading
        this.extra = state
    }

    constructor(
        context: Context,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        loadingText: MutableState<String>,
        state: NavHostController,
        arg: AIEditorArg,
        text: String
    ) {
        // This last constructor sets case 1, so declaration order and case numbers differ; extra
        // holds the loading text and extra3 the plain String.
        caseIndex = 1
        this.context = context
        this.scope = scope
        this.loading = loading
        this.extra = loadingText
        this.state = state
        this.extra2 = arg
        this.extra3 = text
    }

    /**
     * The type p1 needs depends on the case: AnalyticsHelper, Boolean, ArtFeedback or Uri?. Any
     * other type fails the cast and throws. Every case returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val result = p1 as AnalyticsHelper
                // Both flags are cleared before the task is launched, so the loading and
                // processing states end even if the task later fails or runs long.
                loading.value = false
                (extra as MutableState<Boolean>).value = false
                (scope as CoroutineScope).launch(
                    Xf.S_2.b,
                    block = ResultTask(
                        result,
                        context as Context,
                        state as NavHostController,
                        extra2 as MutableState<Boolean>,
                        extra3 as UpdateResult,
                        null
                    )
                )
                return Unit
            }

            1 -> {
                // A null or non-Boolean p1 fails this cast.
                val shouldEdit = p1 as Boolean
                // Loading is cleared whatever the answer; with false nothing else happens.
                loading.value = false
                if (shouldEdit) {
                    // The message is set before the launch so it is already shown while the task
                    // runs.
                    val preparing = (context as Context).getString(R.string.preparing_image_for_editing)
                    (extra as MutableState<String>).value = preparing
                    (scope as CoroutineScope).launch(
                        block = AppCoroutineTask(
                            state as NavHostController,
                            extra2 as AIEditorArg,
                            extra3 as String,
                            null,
                            27
                        )
                    )
                }
                return Unit
            }

            // Unlike cases 0 and 1, this case never clears loading itself; it hands the loading
            // state and the sheet state to ShowLoadingMessage.
            2 -> {
                // The feedback is rebuilt from the stored DTO and the one carried by the
                // ResultViewArg. launch returns at once, so submitFeedback starts without waiting
                // for the loading-message coroutine.
                val feedback = ArtFeedback.copy(
                    p1 as ArtFeedback,
                    extra2 as ArtPromptDTO,
                    (state as ResultViewArg).artPromptDTO
                )
                (scope as CoroutineScope).launch(
                    block = ShowLoadingMessage(
                        loading,
                        context as Context,
                        extra3 as ModalBottomSheetState,
                        null,
                        2
                    )
                )
                (extra as FeedbackViewModel).submitFeedback(
                    SubmitFeedback(
                        feedback,
                        navAction = CommonCallbacks(4)
                    )
                )
                return Unit
            }

            // Case 3 passes both Boolean states, loading and the one in extra, into the job along
            // with the template list and the style state.
            3 -> {
                // A null Uri does nothing. The same scope is also handed into the job.
                val uri = p1 as Uri?
                if (uri != null) {
                    (scope as CoroutineScope).launch(
                        Xf.S_2.b,
                        block = LoadTemplateImageJob(
                            extra2 as List<*>,
                            state as ArtStyleState,
                            extra3 as TemplateDetailViewModel,
                            context as Context,
                            uri,
                            scope as CoroutineScope,
                            loading,
                            extra as MutableState<Boolean>,
                            null
                        )
                    )
                }
                return Unit
            }

        }
        return Unit
    }
}
