package app.art.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.art.resolution.ResolutionSwitchJob
import app.pager.PanelState
import app.result.arg.ResultViewArg
import app.startup.ArtStyleValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ArtGenerateHandler's style overload, moved as it was (out of the build: PanelState,
// ResolutionSwitchJob and launchAndSelect exist nowhere); the generate overload is built in
// ArtGenerateHandler.kt.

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
