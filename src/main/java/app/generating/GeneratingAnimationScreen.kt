package app.generating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.result.arg.ResultViewArg
import app.ui.screens.ResultScreen
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultScreen

/**
 * The face-swap (and AI editor) result route's screen: a face swap's result is the first commit's
 * face-swap result screen (its restart lambda [GalbeRioResultScreen] runs it with the route's view
 * models); the AI editor's is the result screen with [params], which generates first when asked to.
 */
@Composable
fun GeneratingAnimationScreen(params: ResultViewArg, onNavigate: NavController) {
    if (params.artPromptDTO.artType == ArtType.FACE_SWAP) {
        GalbeRioResultScreen(
            onNavigate as NavHostController, params, hiltViewModel(), hiltViewModel(), hiltViewModel(), hiltViewModel(),
            hiltViewModel(), hiltViewModel(), hiltViewModel(), hiltViewModel(), 0,
        ).invoke(currentComposer, 0)
    } else {
        ResultScreen(onNavigate, params)
    }
}
