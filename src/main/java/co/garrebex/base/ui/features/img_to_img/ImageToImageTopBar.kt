/*
 * Gives the shared generation top bar the image-to-image title and a back handler.
 */
package co.garrebex.base.ui.features.img_to_img

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import co.garrebex.base.R

/** The image-to-image top bar: the keyboard closes before going back. */
@Composable
fun ImageToImageTopBar(navController: NavController, focusManager: FocusManager) {
    GenerationTopBar(stringResource(R.string.img_to_img_title)) {
        // Focus is cleared first so the keyboard closes before the screen is popped.
        focusManager.clearFocus()
        navController.popBackStack()
    }
}
