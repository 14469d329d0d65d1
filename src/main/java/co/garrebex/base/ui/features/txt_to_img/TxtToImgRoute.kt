package co.garrebex.base.ui.features.txt_to_img

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController

/**
 * The text-to-image screen as the navigation host composes it (route `text_to_image_screen`):
 * [TxtToImgScreen] with its view models from the Hilt graph.
 */
@Composable
fun TxtToImgScreen(onNavigate: NavHostController, paramsArg: TxtToImgNavArg?) {
    // The screen takes the composer by hand; its view-model slots are looked up (flag bit 0 off).
    TxtToImgScreen(onNavigate, paramsArg, null, null, null, null, currentComposer, 0)
}
