package co.garrebex.base.ui.features.img_to_img

import O0.call
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.global.AppPremiumViewModel

/** The image-to-image screen's entries, as the navigation host names them. */
object Image2ImageComposables {
    /** Route `image_to_image_screen`: [Image2ImageScreen] for the cropped photo of [params]. */
    @Composable
    fun ImageEditor(navController: NavController, params: ImageToImageNavArg) {
        Image2ImageScreen(navController, params)
    }

    /**
     * [ImageToImageContent] as the decompiled restart lambda (Image2ImageScreenLambda) calls it,
     * with the composer passed by hand.
     */
    @JvmStatic
    fun Content(
        navController: NavController,
        navArg: ImageToImageNavArg,
        onSeeAll: (Any?) -> Any?,
        viewModel: Image2ImageViewModel,
        premiumViewModel: AppPremiumViewModel,
        discoverState: DiscoveryState,
        listState: LazyListState,
        onGenerate: () -> Any?,
        composer: Composer,
        changed: Int,
    ) {
        composer.call(changed) {
            ImageToImageContent(
                navController, navArg, { styles -> onSeeAll(styles) }, viewModel, premiumViewModel,
                discoverState, listState, { onGenerate() },
            )
        }
    }
}
