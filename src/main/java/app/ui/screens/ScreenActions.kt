package app.ui.screens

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
 * One callback class serves five unrelated screens. The constructor used fixes caseIndex, and
 * invoke reads the shared fields back with the casts of that case. Each field holds a different
 * type per case, so a constructor and its branch must change together, or a cast throws
 * ClassCastException.
 */
class ScreenActions : (Any?) -> Any? {
    val caseIndex: Int
    val context: Any?
    val scope: Any?
    val loading: MutableState<Boolean>
    val state: Any?
    val extra: Any?
    val extra2: Any?
    val extra3: Any?

    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        processing: MutableState<Boolean>,
        context: Context,
        state: q4.x_2,
        caseArg: MutableState<Boolean>,
        result: UpdateResult
    ) {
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
        navigator: H0.p0_2
    ) {
        caseIndex = 2
        this.scope = scope
        this.extra = model
        this.extra2 = dto
        this.state = arg
        this.loading = loading
        this.context = context
        this.extra3 = navigator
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
        state: q4.x_2,
        arg: AIEditorArg,
        text: String
    ) {
        caseIndex = 1
        this.context = context
        this.scope = scope
        this.loading = loading
        this.extra = loadingText
        this.state = state
        this.extra2 = arg
        this.extra3 = text
    }

    constructor(
        zIndices: j0.z_2<String>,
        navigator: r4.g_2,
        enterTransition: (Any?) -> Any?,
        exitTransition: (Any?) -> Any?,
        sizeTransform: (Any?) -> Any?,
        visibleEntries: State<*>,
        reversed: MutableState<Boolean>
    ) {
        // Case 4 is served by the else branch of invoke. Its parameters land in fields named for
        // other cases, for example zIndices in scope and reversed in loading, and the else branch
        // casts them back in that same order.
        caseIndex = 4
        this.scope = zIndices
        this.extra = navigator
        this.extra2 = enterTransition
        this.context = exitTransition
        this.state = sizeTransform
        this.extra3 = visibleEntries
        this.loading = reversed
    }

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
                        state as q4.x_2,
                        extra2 as MutableState<Boolean>,
                        extra3 as UpdateResult,
                        null
                    )
                )
                return Unit
            }

            1 -> {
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
                            state as q4.x_2,
                            extra2 as AIEditorArg,
                            extra3 as String,
                            null,
                            27
                        )
                    )
                }
                return Unit
            }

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
                        extra3 as H0.p0_2,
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

            else -> {
                val zIndices = scope as j0.z_2<String>
                val navigator = extra as r4.g_2
                val enterTransition = extra2 as (Any?) -> Any?
                val exitTransition = context as (Any?) -> Any?
                val sizeTransform = state as (Any?) -> Any?
                val visibleEntries = extra3 as State<*>
                val transitionScope = p1 as l0.k_2<*>
                // Only entries listed in visibleEntries get a stored z-index and the caller's
                // transitions; any other entry gets a fixed transform at z-index 0.
                val contains = (visibleEntries.value as List<*>).contains(transitionScope.c())
                var zIndex = 0.0F
                val transform: l0.s_2
                if (contains) {
                    // Start from the stored z-index of the current entry, registering it at 0 when absent
                    val initialId = (transitionScope.c() as q4.i_2).f
                    val index = zIndices.c(initialId)
                    if (index >= 0) {
                        zIndex = zIndices.c[index]
                    } else {
                        zIndices.e(initialId, 0.0F)
                    }
                    // A changed entry goes one step above, or one step below when reversed
                    if ((transitionScope.a() as q4.i_2).f != (transitionScope.c() as q4.i_2).f) {
                        // Either the navigator flag or the reversed state steps down. Example:
                        // current id stored at 2, target id differs, neither flag set, so the
                        // target gets 3; with a flag set it gets 1. An unknown current id starts
                        // at 0, giving 1 or -1.
                        if (!(navigator.c.value as Boolean) && !loading.value) {
                            zIndex += 1.0F
                        } else {
                            zIndex -= 1.0F
                        }
                    }
                    // The target id is always written, so the next transition starts from this
                    // value. When both ids are equal the stored value is written back unchanged.
                    zIndices.e((transitionScope.a() as q4.i_2).f, zIndex)
                    transform = l0.s_2(
                        enterTransition(transitionScope) as l0.C_2,
                        exitTransition(transitionScope) as l0.D_2,
                        zIndex,
                        sizeTransform(transitionScope) as l0.N_2
                    )
                } else {
                    transform = l0.s_2(l0.C_2.b, l0.D_2.b, 0.0F, l0.N_2(l0.c_2.h))
                }
                return transform
            }
        }
    }
}
