/*
 * Turns a resolution pick into either an applied choice or a gate. An applied pick is written to
 * uiState, and then AppUiUtils.switchContent is given selectedResolution, both sheet states and
 * LoadState.Loading. A gated pick either launches ResolutionPickJob on scope or navigates to the
 * subscription screen. The handler keeps no state of its own, so every effect goes through the
 * MutableState and sheet objects passed in. For example, with isPremium false and allowFree true,
 * RHD and HD are applied while WHD opens the subscription screen.
 */
package app.ui.generate

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.art.model.ArtStyleValue
import app.art.state.ContentState
import app.art.state.LoadState
import app.resolution.ResolutionPickJob
import app.result.arg.ResultViewArg
import app.ui2.AppUiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Resolution selection callback. */
internal class ResolutionSelectionHandler(
    private val isPremium: Boolean,
    private val allowFree: Boolean,
    private val scope: CoroutineScope,
    private val uiState: MutableState<ArtStyleValue?>,
    private val selectedResolution: MutableState<ContentState>,
    private val onSelectResolution: ModalBottomSheetState,
    private val onAvatarSelect: ModalBottomSheetState,
    private val navController: NavHostController,
    private val subscriptionLauncher: ResultViewArg,
) : (ArtStyleValue) -> Unit {
    /**
     * HD is always applied. RHD needs premium or allowFree, and otherwise goes to ResolutionPickJob
     * without updating uiState here. WHD needs premium, and otherwise opens the subscription screen
     * with uiState left as it was.
     */
    override fun invoke(pick: ArtStyleValue) {
        when (pick) {
            // allowFree only widens this branch and plays no part for WHD.
            ArtStyleValue.RHD -> if (isPremium || allowFree) {
                // uiState is written before the content switch is requested, so the new pick is
                // already set when switchContent runs.
                uiState.value = pick
                AppUiUtils.switchContent(
                    scope,
                    selectedResolution,
                    onSelectResolution,
                    onAvatarSelect,
                    LoadState.Loading,
                )
            } else {
                // The job is launched, not awaited, so invoke returns at once, and the job gets
                // the pick and the same shared states to act on.
                scope.launch(
                    block = ResolutionPickJob(
                        pick,
                        uiState,
                        scope,
                        selectedResolution,
                        onSelectResolution,
                        onAvatarSelect,
                    )
                )
            }

            ArtStyleValue.HD -> {
                uiState.value = pick
                AppUiUtils.switchContent(
                    scope,
                    selectedResolution,
                    onSelectResolution,
                    onAvatarSelect,
                    LoadState.Loading,
                )
            }

            ArtStyleValue.WHD -> if (isPremium) {
                uiState.value = pick
                AppUiUtils.switchContent(
                    scope,
                    selectedResolution,
                    onSelectResolution,
                    onAvatarSelect,
                    LoadState.Loading,
                )
            } else {
                // This passes "PREMIUM_RESOLUTION" as the reason string, with a null last
                // argument.
                AppUiUtils.navigateToSubscription(
                    navController,
                    subscriptionLauncher,
                    "PREMIUM_RESOLUTION",
                    null,
                )
            }
        }
    }
}
