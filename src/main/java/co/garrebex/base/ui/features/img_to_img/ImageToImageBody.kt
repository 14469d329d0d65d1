package co.garrebex.base.ui.features.img_to_img

import O0.call
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.navigation.NavController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderContent
import co.garrebex.base.ui.features.home.discovery.DiscoveryState

/**
 * The image-to-image form under the name the screen calls it by: the first commit's
 * [GalbeRioBuilderContent] (kind 1) run in this composition. It shows the photo the screen was
 * opened with ([onAction]), which the route always gives.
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
) {
    GalbeRioBuilderContent(
        isPremium, navController, viewModel, onAction!!, prompt, onSeeAll, listState, discoverState,
        isSelectedStyle, onGenerate, viewState, isLoading, isShowAdLimitDialog, isTrial,
    ).invoke(PaddingValues(), currentComposer, 0)
}

/** The screen's navigation argument (the cropped photo and its ratio) as the form reads it. */
typealias Image2ImageUiState = ImageToImageNavArg

/** The cropped photo's file. */
val ImageToImageNavArg.imagePath: String get() = image

/** The generate click, as the form makes it: the first commit's [Image2ImageGenerateAction] mode 0. */
typealias GenerateImageAction = Image2ImageGenerateAction

/**
 * The generate button's label, as the form makes it: the first commit's [ResourceLabelContent]
 * (the premium or free icon and "Generate").
 */
class GenerateImageButtonContent(
    private val isTrial: Boolean,
    private val isPremium: Boolean,
    private val enabled: Boolean,
    private val textStyle: TextStyle,
    private val viewState: State<*>,
) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composer.call { ResourceLabelContent(isTrial, isPremium, enabled, textStyle, viewState as State<ImagePromptState>) }
    }
}
