package settings

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.ui.imagetoimage.BaseDecoder
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Similarity
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel

/** Image to image's photo settings under the name its form (GalbeRioBuilderContent kind 1) calls. */
object ImageSettingsComposables {
    /** The first commit's photo settings, [BaseDecoder.ImageToImageScreen]. */
    @JvmStatic
    fun imageSettings(
        navController: NavController,
        viewModel: Image2ImageViewModel,
        ratio: Ratio,
        image: String,
        similarity: Similarity,
        showRatio: Boolean,
        onSimilarityChanged: (Similarity) -> Unit,
        composer: Composer,
        changed: Int,
    ) = BaseDecoder.ImageToImageScreen(navController, viewModel, ratio, image, similarity, showRatio, onSimilarityChanged, composer, changed)
}
