package co.garrebex.base.ui.features.result.face_swap

import android.net.Uri
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import co.garrebex.base.ui.features.home.saved.RemoveBookmark
import co.garrebex.base.ui.features.home.saved.SaveArtBookmark
import co.garrebex.base.ui.features.home.saved.SavedState
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.Logger

// The result screen's models under the names its content reads.

/** The prompt the result was made from. */
val ResultViewArg.artPrompt: ArtPromptDTO get() = artPromptDTO

/** The picture's url. */
val GenerateResult.url: String get() = resultUrl

/** Whether the picture is still being made. */
val GenerateResult.isLoading: Boolean get() = loading

/** The template face of a face tab. */
val FaceMapping.category get() = templateFace

/** The file of the user face mapped onto a face tab, if any. */
val FaceMapping.name: String? get() = userFace

/** The saved pictures' urls. */
val SavedState.savedUrls: List<String> get() = savedFilePaths

/** Whether a save is running. */
val SavedState.isLoading: Boolean get() = isSaving

/**
 * Saves the shown picture as a face-swap bookmark, or removes the bookmark when it is already
 * saved. Nothing happens without a finished picture.
 */
fun SavedViewModel.toggleSave(savedState: SavedState, image: GenerateResult?, request: ResultViewArg) {
    val url = image?.resultUrl?.takeIf { it.isNotEmpty() && !image.loading } ?: return
    if (url in savedState.savedFilePaths) {
        onAction(RemoveBookmark(url))
    } else {
        onAction(SaveArtBookmark(image.promptDTO.takeIf { it.prompt.isNotEmpty() } ?: request.artPromptDTO, url))
    }
}

/**
 * Opens [image] in the AI editor (`ai_editor_screen`, argument `{"imageUri": url}` with no tool
 * chosen). Nothing happens without a picture.
 */
fun NavController.openEditor(image: GenerateResult) {
    val url = image.resultUrl.takeIf { it.isNotEmpty() } ?: return
    val arg = buildJsonObject { put("imageUri", url) }
    val route = "ai_editor_screen?parametersArg=" + Uri.encode(arg.toString())
    Logger.tag("DataPassNavigation").d(route)
    navigate(route)
}

/** Opens the paywall from the face-swap result for [source] (`FACE_SWAP_RESULT`). */
fun navigateToFaceSwapSubscription(navController: NavController, source: String) {
    val args = co.garrebex.base.ui.features.subscription.SubscriptionArgs("FACE_SWAP_RESULT", source)
    val route = "subscription_screen?parametersArg=" + Uri.encode(
        core.appJson.encodeToString(co.garrebex.base.ui.features.subscription.SubscriptionArgs.serializer(), args)
    )
    Logger.tag("DataPassNavigation").d(route)
    navController.navigate(route)
}

