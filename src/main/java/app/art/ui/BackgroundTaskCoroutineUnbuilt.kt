package app.art.ui

// The cases of BackgroundTaskCoroutine that can't compile here (README), as the first commit wrote
// them; this file is not in the build. The built class keeps the other cases.

import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.pager.PagerState
import analytics.AnalyticsManager
import android.content.Context
import androidx.core.content.edit
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioDefaultStyles
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.home.HomeMenuViewModel
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultAction
import co.garrebex.base.ui.features.trending.TrendingViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import events.AnalyticsEvent
import galberio.GalbeRioStyleRepository
import feed.ArtPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer
import styles.ArtStyleRepository
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.UUID

@Suppress("IMPLICIT_CAST_TO_ANY")
class BackgroundTaskCoroutineUnbuilt (
    val receiver: Any?,        // Instance ban đầu (thay cho 'this: ...')
    val caseIndex: Int         // Chỉ số case (0..16)
) : suspend (CoroutineScope) -> Any? {
    /**
     * The receiver must have the type its case casts to, or the cast throws ClassCastException.
     * Any index above 15 falls through to the else branch.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                // The cast is inside the try, so a wrong receiver type is also caught and only
                // printed.
                try {
                    val instance = receiver as FocusManager
                    FocusManager.a(instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val pagerState = receiver as PagerState
                // Event names are one-based, so index 0 logs "intro_step_1".
                val stepIndex = pagerState.j() + 1
                AnalyticsManager.logEvent(AnalyticsEvent("intro_step_$stepIndex", null))
            }
            7 -> {
                val onboardingVM = receiver as OnboardingStateHolder
                val stateOnboarding = OnboardingState(
                    10,
                    100000f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    5f,
                    0f,
                    System.currentTimeMillis(),
                    -1
                )
                onboardingVM.state.value = stateOnboarding
            }
            9 -> {

                val comparison = (receiver as ModalBottomSheetState).b() == ModalBottomSheetValue.Expanded

                if (comparison) {
                    AnalyticsManager.logScreen("QUALITY_OPTIONS", "QUALITY_OPTIONS")
                }
            }
            10 -> {
                val action = receiver as GalbeRioResultAction
                action.callback.invoke(null)
            }
            12 -> {
                val vm = receiver as TrendingViewModel
                val helper = vm.feedRepository
                if (helper.feeds.isEmpty()) {
                    helper.loadFeeds()
                }
                val trendingData = helper.feeds
                val currentState = vm.uiState.value
                vm.setState(currentState.copy(allNewFeeds = trendingData))
            }
            13 -> {
                val vm = receiver as PromptGenerateViewModel
                val state = vm.uiState
                try {
                    val helper = vm.promptRepository
                    // ifEmpty returns the repository's own list when it is not empty, so shuffle
                    // reorders that list in place. If both lists are empty, the prompt is "" and
                    // maxChars is 0.
                    val currentPrompts = helper.prompts.ifEmpty {
                        helper.fallbackPrompts.toMutableList()
                    }
                    currentPrompts.shuffle()
                    val randomPromptText = currentPrompts.firstOrNull() ?: ""

                    val currentState = state.value

                    val currentArtData = state.value.artPrompt.copy(
                        prompt = randomPromptText.trim()
                    )

                    vm.setState(
                        currentState.copy(
                            artPrompt = currentArtData,
                            maxChars = randomPromptText.trim().length
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    vm.showError()
                }
            }
            else -> {
                val innerClass = receiver as y6.d_2
                // Access to the receiver's fields is serialized on the receiver itself. The branch
                // does nothing when l_2 is false or m is true.
                synchronized(innerClass) {
                    val isActive = innerClass.l_2
                    val isCanceled = innerClass.m

                    if (!isActive || isCanceled) {
                        return Unit
                    }
                    // A failure in D only sets n, and the branch still goes on to the Q check.
                    try {
                        innerClass.D()
                    } catch (e: IOException) {
                        innerClass.n = true
                    }
                    try {
                        // Q runs only once i reaches 2000. A failure there sets o and replaces j.
                        if (innerClass.i >= 2000) {
                            innerClass.Q()
                        }
                    } catch (e: IOException) {
                        innerClass.o = true
                        innerClass.j = rg.b_2.c(rg.f_2())
                    }
                }
            }
        }
        return Unit
    }
}
