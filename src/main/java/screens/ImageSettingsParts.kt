package screens

import O0.call
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.imagetoimage.BaseDecoder
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Similarity
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel

/** Spacers, as image to image's photo settings call them. */
object Spacers {
    /** A [height] dp high spacer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalSpace(height: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.call { Spacer(Modifier.height(height.dp)) }
    }
}

/** The photo settings' close button (kind 1): back to the screen before image to image. */
class NavigateBackAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        check(kind == 1) { "NavigateBackAction kind $kind" }
        navController.popBackStack()
    }
}

/** The restart block of [BaseDecoder.ImageToImageScreen]: the same call, forced to run. */
class ImageToImageRestart(
    private val navController: NavController,
    private val model: Image2ImageViewModel,
    private val ratio: Ratio,
    private val image: String,
    private val selectedSimilarity: Similarity,
    private val showRatio: Boolean,
    private val onSimilarityChanged: (Similarity) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        BaseDecoder.ImageToImageScreen(
            navController, model, ratio, image, selectedSimilarity, showRatio, onSimilarityChanged, composer, changed or 1,
        )
}
