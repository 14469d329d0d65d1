package artgenerate

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.result.arg.ResultViewArg
import app.serialization.navigationJson
import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.art_generate.ArtGenerateContentLambda
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.ArtSubmitGenerate
import co.garrebex.base.ui.global.AppPremiumViewModel
import common.BaseScreen
import theme.AppTheme

/**
 * The generating screen: generates [prompt] under [ArtGenerateContentLambda]'s content (the
 * prompt, the generating animation, the leave dialog); once the picture is made, the result
 * screen of the prompt's art type takes over.
 */
@Composable
fun ArtGenerateScreen(
    prompt: ArtPromptDTO,
    navController: NavController,
    viewModel: ArtGenerateViewModel = hiltViewModel(),
    premiumViewModel: AppPremiumViewModel = hiltViewModel(),
) {
    val artState = viewModel.state.collectAsState()
    val commonState = viewModel.commonState.collectAsState().value
    val isPremium = premiumViewModel.state.collectAsState().value.isPremium
    val dialogState = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(prompt) {
        // Once per screen (not again when it is composed anew with its view model's results). A
        // free user sees a full-screen ad first; when none can be shown the generation goes on
        // without it.
        if (artState.value.generateResults.isEmpty()) viewModel.dispatch(
            ArtSubmitGenerate(prompt, isPremium, !isPremium, onAdFailed = {
                viewModel.dispatch(ArtSubmitGenerate(prompt, isPremium, false, onAdFailed = {}, onDone = {}))
            }, onDone = {})
        )
    }
    val result = artState.value.generateResults.firstOrNull()
    LaunchedEffect(result) {
        if (result != null && !result.loading && result.errorCode == null) openResult(navController, result)
    }
    // Going back asks first (the content's confirmation dialog).
    BackHandler { dialogState.value = true }
    BaseScreen(
        commonState = commonState,
        content = W0.e_2.e(
            -1520367014,
            ArtGenerateContentLambda(
                dialogState, navController as NavHostController, viewModel, artState, prompt,
                AppTheme.typography().title
            )
        )
    )
}

/**
 * Opens the result screen of [result]'s art type with the picture, in place of the generating
 * screen: text to image on `art_screen`, image to image on `image_to_image_result_screen`, face
 * swap and the AI editor on `face_swap_result_screen`.
 */
private fun openResult(navController: NavController, result: GenerateResult) {
    val route = when (result.promptDTO.artType) {
        ArtType.TXT_IMG -> "art_screen?parametersArg="
        ArtType.IMG_IMG -> "image_to_image_result_screen?parametersArg="
        ArtType.FACE_SWAP -> "face_swap_result_screen?parametersArg="
        ArtType.AI_EDITOR -> "face_swap_result_screen?parametersArg="
    }
    val arg = ResultViewArg(
        bookmarkId = result.bookmarkId,
        artPromptDTO = result.promptDTO,
        imagePath = result.resultUrl,
        continueGenerate = false,
    )
    navController.popBackStack()
    navController.navigate(route + Uri.encode(navigationJson.encodeToString(ResultViewArg.serializer(), arg)))
}
