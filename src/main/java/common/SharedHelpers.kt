package common

import O0.call
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.StyleRow
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import graphics.ColorValue

/** Small helpers the face-swap builder's decompiled content calls. */
object SharedHelpers {
    /** The colours of [colors] as a list (a gradient's stops). */
    @JvmStatic
    fun listOf(colors: Array<ColorValue?>): List<Color> = colors.map { it!!.value }

    /**
     * Image to image's prompt section, which its form (GalbeRioBuilderContent kind 1) draws under
     * the photo: the prompt field, then the styles row ("See all" hands the styles to [onSeeAll];
     * [listState] scrolls the row), whose tap puts the style in the prompt. [navController] isn't
     * read here: the paywall for a premium style comes with the generate click.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun promptSection(
        navController: NavController,
        isPremium: Boolean,
        viewModel: Image2ImageViewModel,
        onSeeAll: (List<ArtStyle>) -> Unit,
        listState: LazyListState,
        composer: Composer,
        changed: Int,
    ) {
        composer.call { PromptSection(isPremium, viewModel, onSeeAll, listState) }
    }
}

@Composable
private fun PromptSection(
    isPremium: Boolean,
    viewModel: Image2ImageViewModel,
    onSeeAll: (List<ArtStyle>) -> Unit,
    listState: LazyListState,
) {
    val viewState = viewModel.state.collectAsState().value
    val prompt = viewState.prompt
    OutlinedTextField(
        value = prompt.prompt,
        onValueChange = { viewModel.handleAction(UpdatePrompt(prompt.copy(prompt = it))) },
        placeholder = { Text(stringResource(R.string.img_to_img_prompt_hint)) },
        modifier = Modifier.fillMaxWidth().heightIn(min = 96.dp),
    )
    StyleRow(viewState.artStyles, prompt.style?.id, isPremium, listState, onSeeAll) { style ->
        viewModel.handleAction(UpdatePrompt(prompt.copy(style = style)))
    }
}
