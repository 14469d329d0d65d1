/*
 * Holds two suspend helpers that run after a style is picked. Each first hides the bottom sheet,
 * then either sends the user to the subscription screen or continues with the chosen style. Routes
 * carry their arguments as JSON encoded with `StartupFlows.flow`, URI-escaped into the
 * `parametersArg` query. Face swap continues by navigating to the builder screen. Image-to-image
 * continues without navigating, by posting an updated prompt to its view model.
 */
package co.garrebex.base.ui.features.face_swap

import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.startup.StartupFlows
import timber.log.Timber

/**
 * Only `isPremium` decides the paywall here; the style's own fields are not checked.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun navigateFromGalbeRioStyle(
    sheetState: ModalBottomSheetState,
    isPremium: Boolean,
    navController: NavController,
    style: GalbeRioStyle,
    model: MutableState<String>
) {
    // `hide` suspends until the sheet finishes closing, so navigation starts only after the sheet
    // is gone.
    sheetState.hide()
    if (isPremium) {
        val args = SubscriptionArgs(
            screenSource = "FACE_SWAP",
            subscriptionOrigin = "FS_PREMIUM_TEMPLATE"
        )
        val json = StartupFlows.flow
        // Escaping keeps characters such as quotes, braces and `&` from breaking the route's query
        // string.
        val encodedJson = Uri.encode(
            json.encodeToString(
                SubscriptionArgs.serializer(),
                args
            )
        )
        val route = "subscription_screen?parametersArg=$encodedJson"
        Timber.tag("DataPassNavigation").d(route)
        navController.navigate(route, null)
    } else {
        // The category is read from the state at call time and is not observed afterward.
        val category = model.value
        val arg = GalbeRioBuilderArg(galbeRioStyle = style, category = category)
        val json = StartupFlows.flow
        val encodedJson = Uri.encode(
            json.encodeToString(
                GalbeRioBuilderArg.serializer(),
                arg
            )
        )
        val route = "face_swap_builder_screen?parametersArg=$encodedJson"
        Timber.tag("DataPassNavigation").d(route)
        navController.navigate(route, null)
    }
}

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun navigateFromImageToImageStyle(
    isPremium: Boolean,
    style: ArtStyle,
    model: Image2ImageViewModel,
    navController: NavController,
    sheetState: ModalBottomSheetState
) {
    // `withContext` still suspends until `hide` returns, so the branch below runs only after the
    // sheet has closed.
    withContext(Dispatchers.Default) {
        sheetState.hide()
    }
    // For example, a free user picking a premium style goes to the paywall. A premium user, or any
    // free style, leads to the prompt update instead.
    if (!isPremium && style.isPremium) {
        // The extra event params record the style name and the `IMG_IMG` feature type with the
        // paywall visit.
        val args =
            SubscriptionArgs(
                screenSource = "HOME",
                subscriptionOrigin = "PREMIUM_STYLE",
                extraCustomEventParams = mapOf(
                    "style_name" to style.name,
                    "feature" to ArtType.IMG_IMG.type
                )
            )
        val json = StartupFlows.flow
        val encodedJson = Uri.encode(
            json.encodeToString(
                SubscriptionArgs.serializer(),
                args
            )
        )
        val route = "subscription_screen?parametersArg=$encodedJson"
        Timber.tag("DataPassNavigation").d(route)
        navController.navigate(route, null)
    } else {
        // `copy` keeps the other prompt fields and swaps only the style; the user stays on the
        // current screen.
        val prompt = model.uiState.value.prompt
        val newPrompt = prompt.copy(
            style = style
        )
        model.onEvent(UpdatePrompt(newPrompt))
    }
}
