package co.garrebex.base.ui.features.img_to_img

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.startup.UsageQuota
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import coil.compose.AsyncImage
import java.io.File

/**
 * The image-to-image form: the picked photo (tap "change" for another), the prompt, how close
 * the result stays to the photo, the style row, and the generate button.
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
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Box(Modifier.fillMaxWidth()) {
            val image = prompt.inputImage
            if (image != null) {
                AsyncImage(
                    model = File(image),
                    contentDescription = stringResource(R.string.img_to_img_photo),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(16.dp))
                )
            }
            OutlinedButton(
                onClick = { navController.navigate("gallery_screen") },
                modifier = Modifier.align(if (image != null) Alignment.BottomEnd else Alignment.Center).padding(8.dp)
            ) {
                Text(stringResource(if (image != null) R.string.img_to_img_change_photo else R.string.img_to_img_pick_photo))
            }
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
                    onClick = { viewModel.handleAction(UpdatePrompt(viewState.value.prompt.copy(similarity = similarity))) },
                    label = { Text(stringResource(similarityLabel(similarity))) }
                )
            }
        }
        StyleRow(styles, prompt.style?.id, isPremium, listState, onSeeAll) { style ->
            viewModel.handleAction(UpdatePrompt(viewState.value.prompt.copy(style = style)))
        }
        Button(
            onClick = {
                val style = prompt.style
                val lockedStyle = style != null && style.isPremium && !isPremium && !UsageQuota.isWithinLimit(style.id)
                when {
                    lockedStyle -> navController.navigateToPremium("IMAGE_TO_IMAGE", "PREMIUM_STYLE")
                    !isPremium && viewState.value.isShowedAdLimit -> isShowAdLimitDialog.value = true
                    else -> onGenerate()
                }
            },
            // A photo, a style and no generation under way.
            enabled = prompt.inputImage != null && isSelectedStyle && !isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            Text(stringResource(R.string.txt_to_img_generate))
        }
    }
}

/** The label of a similarity choice. */
private fun similarityLabel(similarity: Similarity): Int = when (similarity) {
    Similarity.STRONG -> R.string.img_to_img_similarity_strong
    Similarity.NORMAL -> R.string.img_to_img_similarity_normal
    Similarity.WEAK -> R.string.img_to_img_similarity_weak
}
