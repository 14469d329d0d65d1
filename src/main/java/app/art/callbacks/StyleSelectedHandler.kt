/*
 * Builds the callback run when a style is picked for image-to-image. A premium style picked by a
 * non-premium user opens the subscription screen with serialized arguments. Any other choice,
 * including no style, updates the prompt's style in the view model and then launches a follow-up
 * job.
 */
package app.art.callbacks

import android.net.Uri
import androidx.navigation.NavController
import app.serialization.JsonProvider
import app.trace.DebugTrace
import app.ui.state.ScreenState
import app.vector.Logger
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun StyleSelectedHandler(
    isPremiumUser: Boolean,
    navigator: NavController,
    viewModel: Image2ImageViewModel,
    prompt: ArtPromptDTO,
    coroutineScope: CoroutineScope,
    uiState: ScreenState,
    kind: Int
): (PromptTemplate, ArtStyle?) -> Unit {
    // The template argument is ignored, so only the style decides the branch.
    return { _, selectedStyle ->
        if (selectedStyle != null && selectedStyle.isPremium && !isPremiumUser) {
            val args = SubscriptionArgs("IMAGE_TO_IMAGE", "PREMIUM_STYLE")
            // The JSON is URI-encoded so it can sit in the route's query parameter.
            val encodedArgs = Uri.encode(
                JsonProvider.json.encodeToString(SubscriptionArgs.serializer(), args)
            )

            Logger.tag("DataPassNavigation")
            DebugTrace.log()
            navigator.navigate("subscription_screen?parametersArg=$encodedArgs", null)
        } else {
            // copy keeps the other prompt fields and sets style, which is null when nothing was
            // picked.
            viewModel.handleAction(UpdatePrompt(prompt.copy(style = selectedStyle)))

            // Both variants only differ in the job launched after the prompt update
            coroutineScope.launch(block = PromptUpdatedJob(uiState, if (kind == 0) 0 else 2))
        }
    }
}
