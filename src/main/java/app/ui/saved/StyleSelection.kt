package app.ui.saved

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.compose.ContentBuilderLambda
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState

/** Style id -> whether a free use of that premium style is left, under the name the style row reads. */
val PromptState.styleMap: Map<*, *> get() = canUsePremiumStyleFree

/**
 * A style picked in the style row, as the text-to-image style gate does it ([ContentBuilderLambda]
 * mode 2, which reads the state through a holder).
 */
fun PromptGenerateViewModel.onStyleSelected(
    style: ArtStyle,
    state: PromptState,
    prompt: ArtPromptDTO,
    isPremium: Boolean,
    navController: NavController,
) {
    ContentBuilderLambda(isPremium, mutableStateOf(state), this, prompt, navController as NavHostController, 2).invoke(style)
}
