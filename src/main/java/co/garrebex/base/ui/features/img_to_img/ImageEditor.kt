package co.garrebex.base.ui.features.img_to_img

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/** The image-to-image screen's entries, as the navigation host names them. */
object Image2ImageComposables {
    /** Route `image_to_image_screen`: [Image2ImageScreen] for the cropped photo of [params]. */
    @Composable
    fun ImageEditor(navController: NavController, params: ImageToImageNavArg) {
        Image2ImageScreen(navController, params)
    }
}
