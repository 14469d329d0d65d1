package co.garrebex.base.ui.features.img_to_img

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalFocusManager
import app.ui.imagetoimage.BaseDecoder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.art.ui.UiActionDispatcher
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import theme.AppTypography

/**
 * The image-to-image form: the cropped photo (the first commit's photo settings), the prompt, how
 * close the result stays to the photo, the style row, and the generate button (the first commit's
 * generate click and label).
 */
@Composable
fun ImageToImageBody(
    isPremium: Boolean,
    navController: NavController,
    viewModel: Image2ImageViewModel,
    onAction: ScreenActions?,
    prompt: ArtPromptDTO,
    onSeeAll: (List<ArtStyle>) -> Unit,
    listState: LazyListState,
    discoverState: DiscoveryState,
    isSelectedStyle: Boolean,
    onGenerate: () -> Unit,
    viewState: State<ImagePromptState>,
    isLoading: Boolean,
    isShowAdLimitDialog: MutableState<Boolean>,
    isTrial: Boolean,
    padding: PaddingValues = PaddingValues()
) {
    val styles = viewState.value.artStyles
    val focusManager = LocalFocusManager.current
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The first commit's photo settings (GalbeRioBuilderContent kind 1's image settings): the
        // cropped photo of the navigation argument, with a close button back to the crop.
        if (onAction != null) {
            BaseDecoder.ImageToImageScreen(
                navController, viewModel, onAction.ratio, onAction.image, prompt.similarity, false,
                { UiActionDispatcher(18, viewModel, prompt).invoke(it) }, currentComposer, 0
            )
        }
        OutlinedTextField(
            value = prompt.prompt,
            onValueChange = { viewModel.handleAction(UpdatePrompt(viewState.value.prompt.copy(prompt = it))) },
            placeholder = { Text(stringResource(R.string.img_to_img_prompt_hint)) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 96.dp)
        )
        Text(stringResource(R.string.img_to_img_similarity), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Similarity.entries.forEach { similarity ->
                FilterChip(
                    selected = prompt.similarity == similarity,
                    // The first commit's similarity step (UiActionDispatcher 18): logged, then set.
                    onClick = { UiActionDispatcher(18, viewModel, prompt).invoke(similarity) },
                    label = { Text(stringResource(similarityLabel(similarity))) }
                )
            }
        }
        StyleRow(styles, prompt.style?.id, isPremium, listState, onSeeAll) { style ->
            viewModel.handleAction(UpdatePrompt(viewState.value.prompt.copy(style = style)))
        }
        Button(
            // The first commit's generate click (GenerateImageAction): a free user with a premium
            // style whose free uses are spent goes to the paywall; otherwise generation starts.
            onClick = {
                Image2ImageGenerateAction(
                    focusManager, prompt, isPremium, onGenerate, navController, isLoading, viewModel, viewState, isShowAdLimitDialog
                ).invoke()
            },
            enabled = isSelectedStyle,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            // The first commit's label (the button content of GalbeRioBuilderContent kind 1): the
            // premium or free icon and "Generate", in the headline style at 18 sp.
            ResourceLabelContent(isTrial, isPremium, isSelectedStyle, AppTypography.current().headline.copy(fontSize = 18.sp), viewState)
        }
    }
}

/** The label of a similarity choice. */
private fun similarityLabel(similarity: Similarity): Int = when (similarity) {
    Similarity.STRONG -> R.string.img_to_img_similarity_strong
    Similarity.NORMAL -> R.string.img_to_img_similarity_normal
    Similarity.WEAK -> R.string.img_to_img_similarity_weak
}
