/*
 * For kind 1, this suspend lambda first runs a preload on Dispatchers.Default. It then either
 * opens the subscription screen for a locked premium style or writes the chosen style into the
 * view model's prompt. The captured objects sit in untyped fields, and create copies them into a
 * fresh instance for each call, so the state machine never runs on the template object. label
 * records where to resume: 0 starts the preload and 1 continues after it resumes. Any other kind
 * value makes create, invoke and invokeSuspend throw IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.fenvalio.coroutine

import android.net.Uri
import app.camera.CrashReporter
import serialization.AppJson as Serializer
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.template_detail.PreloadCoroutine
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import common.DebugLog
import input.InputController
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigation.NavigationController
import ui.ObservableState

// kind 0 writes a value to the store, kind 1 applies a selected art style,
// kind 2 watermarks a bitmap and saves it. Kind 1 is built; kinds 0 and 2 are in
// ArtGenerationLambdaUnbuilt, out of the build.
internal class ArtGenerationLambda : SuspendLambda, (Any?, Continuation<Any?>) -> Any? {

    /**
     * Selects the branch in create, invoke and invokeSuspend; the only constructor sets it to 1.
     */
    val kind: Int
    val force: Boolean
    /**
     * Holds the ArtStyle despite its name; invokeSuspend casts it back both for the premium check
     * and for the prompt copy.
     */
    var rawPrompt: Any?
    val progress: Any?
    var extractedText: Any?
    val resultBitmap: Any?
    val ocrService: Any?

    // coroutine label; kind 2 keeps its size argument here
    var label: Int = 0

    constructor(
        force: Boolean,
        isTxtMode: ArtStyle,
        progress: ObservableState,
        extractedText: PromptGenerateViewModel,
        resultBitmap: NavigationController,
        ocrService: InputController,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 1
        this.force = force
        this.rawPrompt = isTxtMode
        this.progress = progress
        this.extractedText = extractedText
        this.resultBitmap = resultBitmap
        this.ocrService = ocrService
    }

    /**
     * The value argument is ignored; the copy gets the new completion and starts with label 0.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = when (kind) {
            1 -> ArtGenerationLambda(
                force,
                rawPrompt as ArtStyle,
                progress as ObservableState,
                extractedText as PromptGenerateViewModel,
                resultBitmap as NavigationController,
                ocrService as InputController,
                completion as Continuation<Any?>,
            )
            else -> throw IllegalStateException("ArtGenerationLambda kind $kind is not in the build")
        }
        return created as Continuation<Unit>
    }

    /**
     * The result is either COROUTINE_SUSPENDED, when the preload suspends, or Unit once the whole
     * body has run.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return when (kind) {
            1 -> (create(p1, p2) as ArtGenerationLambda).invokeSuspend(Result.success(Unit))
            else -> throw IllegalStateException("ArtGenerationLambda kind $kind is not in the build")
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            1 -> {
                val style = rawPrompt as ArtStyle
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The block calls PreloadCoroutine with 5 and the captured
                        // InputController.
                        val preload: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { PreloadCoroutine(5, ocrService as InputController) }
                        // Set before starting, so that resuming this object after a suspension
                        // enters branch 1 instead of starting the preload again.
                        label = 1
                        // This object is the completion, so a suspended preload later calls
                        // invokeSuspend again; a preload that finishes at once falls through to
                        // the style check in the same call.
                        if (suspend { withContext(Dispatchers.Default, preload) }
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Rethrows a failure of the preload before any navigation or prompt change.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // With force set, or for a non-premium style, the check is skipped and the style
                // is applied directly.
                if (!force && style.isPremium) {
                    val styles = ((progress as ObservableState).value as PromptState).canUsePremiumStyleFree
                    // Only an explicit false locks the style. With a map {7 to false}, id 7 opens
                    // the subscription screen, while an id that is absent (null) or mapped to true
                    // gets applied.
                    if (styles[style.id] == false) {
                        // locked premium style: open the subscription screen instead
                        val navController = resultBitmap as NavigationController
                        val args = SubscriptionArgs(
                            "HOME",
                            "PREMIUM_STYLE",
                            20,
                            mapOf(
                                "style_name" to style.name,
                                "feature" to ArtType.TXT_IMG.type,
                            ),
                        )
                        // The JSON is passed through Uri.encode so that characters such as & or ?
                        // inside it cannot break the query parameter.
                        val route = "subscription_screen?parametersArg=" +
                            Uri.encode(Serializer.json.encodeToString(SubscriptionArgs.serializer(), args))
                        CrashReporter.logger.tag("DataPassNavigation")
                        DebugLog.log()
                        navController.navigate(route, null)
                        // Returns early, so the prompt keeps its previous style.
                        return Unit
                    }
                }
                val viewModel = extractedText as PromptGenerateViewModel
                // copy replaces only the style and keeps every other field of the current prompt.
                val dto = (viewModel.state.value as PromptState).prompt.copy(style = rawPrompt as ArtStyle)
                viewModel.handleAction(UpdatePrompt(dto, null))
                Unit
            }
            else -> throw IllegalStateException("ArtGenerationLambda kind $kind is not in the build")
        }
    }
}
