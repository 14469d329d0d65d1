package app.art.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.art.resolution.ResolutionSwitchJob
import app.pager.PanelState
import app.result.arg.ResultViewArg
import app.startup.ArtStyleValue
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.GenerateArtAction
import co.garrebex.base.ui.features.result.face_swap.GalbeRioToggleHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A null prompt only sets isGenerating to true and dispatches no action.
 */
fun ArtGenerateHandler(
    viewModel: ArtGenerateViewModel,
    isPremiumUser: Boolean,
    isPremiumResolution: Boolean,
    isGenerating: MutableState<Boolean>,
    scope: CoroutineScope,
    navigator: NavController,
    isGalbeRio: MutableState<Boolean>,
    eventTracker: ResultViewArg
): (ArtPromptDTO?) -> Unit {
    return { promptDto ->
        if (promptDto == null) {
            isGenerating.value = true
        } else {
            // The third flag is true unless both the user and the resolution are premium.
            viewModel.handleAction(
                GenerateArtAction(
                    promptDto,
                    isPremiumUser,
                    !isPremiumUser || !isPremiumResolution,
                    GenerateCallback(scope, navigator, isGalbeRio, 3),
                    GalbeRioToggleHandler(eventTracker, 0)
                )
            )
        }
    }
}

fun ArtGenerateHandler(
    isPremiumUser: Boolean,
    isPremiumResolution: Boolean,
    scope: CoroutineScope,
    artStyle: MutableState<ArtStyleValue>,
    currentPanel: PanelState,
    nextPanel: PanelState,
    navigator: NavController,
    eventTracker: ResultViewArg
): (ArtStyleValue) -> Unit {
    // Branches on the ordinal; any ordinal beyond 2 throws NoWhenBranchMatchedException.
    return { style ->
        when (style.ordinal) {
            0 -> {
                artStyle.value = style
                launchAndSelect(scope, currentPanel, nextPanel, false)
            }

            1 -> {
                // Here artStyle is not set directly; ResolutionSwitchJob receives the style and
                // state instead.
                if (!isPremiumUser && !isPremiumResolution) {
                    scope.launch(
                        block = ResolutionSwitchJob(style, artStyle, scope, currentPanel, nextPanel, 7)
                    )
                } else {
                    artStyle.value = style
                    launchAndSelect(scope, currentPanel, nextPanel, false)
                }
            }

            // Ordinal 2 requires a premium user whatever isPremiumResolution says; otherwise
            // artStyle stays unchanged and the subscription screen opens.
            2 -> {
                if (isPremiumUser) {
                    artStyle.value = style
                    launchAndSelect(scope, currentPanel, nextPanel, false)
                } else {
                    navigateToSubscription(navigator, eventTracker, "PREMIUM_RESOLUTION", null)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
