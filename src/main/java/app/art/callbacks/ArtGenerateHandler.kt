/*
 * Builds the callback a screen calls with a prompt to start art generation. A null prompt only
 * sets the generating flag. A real prompt is wrapped with the premium flags and two callbacks into
 * one submit action for the view model.
 */
package app.art.callbacks

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate
import co.garrebex.base.ui.features.result.face_swap.GalbeRioToggleHandler
import kotlinx.coroutines.CoroutineScope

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
            // The third argument is false only when the user is premium and premium resolution is
            // chosen; for example, a free user always gets true.
            viewModel.handleAction(
                ArtSubmitGenerate(
                    promptDto,
                    isPremiumUser,
                    !isPremiumUser || !isPremiumResolution,
                    BoolScopeLauncher(scope, navigator, isGalbeRio, 3) as (Any?) -> Unit,
                    GalbeRioToggleHandler(eventTracker, 0) as (Any?) -> Unit
                )
            )
        }
    }
}
