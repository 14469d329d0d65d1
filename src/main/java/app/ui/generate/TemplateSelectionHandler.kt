/*
 * Applies a tapped prompt template, or sends the user to the subscription screen when the
 * template's style is premium and hasActiveSubscription is false. On apply, promptDto is copied
 * with the template's prompt and the given style and passed to the view model as an UpdatePrompt
 * event. A ListStateJob is then launched on scope with scrollState. kind only changes the number
 * given to that job: 1 when kind is 0 and 3 for any other value.
 */
package app.ui.generate

import androidx.navigation.NavHostController
import androidx.compose.foundation.ScrollState
import android.net.Uri
import app.art.callbacks.ListStateJob
import app.serialization.JsonProvider
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TemplateSelectionHandler(
    private val hasActiveSubscription: Boolean,
    private val navController: NavHostController,
    private val viewModel: PromptGenerateViewModel,
    private val promptDto: ArtPromptDTO,
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val kind: Int,
) : (PromptTemplate, ArtStyle?) -> Unit {

    override fun invoke(template: PromptTemplate, style: ArtStyle?) {
        when (kind) {

            0 -> {
                // The == true check treats a null style the same as a non-premium one, so a null
                // style goes to the apply branch.
                if (style?.isPremium == true && hasActiveSubscription.not()) {
                    val subscriptionArgs = SubscriptionArgs("IMAGE_TO_IMAGE", "PREMIUM_STYLE")
                    // The JSON text is URI-encoded so that its quotes and braces can sit in the
                    // route's query parameter.
                    val route = "subscription_screen?parametersArg=" +
                        Uri.encode(JsonProvider.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
                    Eg.a_2.a.n("DataPassNavigation")
                    A.d_2.d()
                    navController.navigate(route, null)
                } else {
                    val prompt = template.prompt
                    // copy keeps every other field of promptDto, and a null style here replaces
                    // the old style with null.
                    val updatedPrompt = promptDto.copy(prompt = prompt, style = style)
                    viewModel.onEvent(UpdatePrompt(updatedPrompt, null))
                    // This is launched after the event is sent and is not awaited.
                    scope.launch(block = ListStateJob(scrollState, 1))
                }
            }
            else -> {
                // This is the same premium gate as kind 0.
                if (style?.isPremium == true && hasActiveSubscription.not()) {
                    val subscriptionArgs = SubscriptionArgs("IMAGE_TO_IMAGE", "PREMIUM_STYLE")
                    val route = "subscription_screen?parametersArg=" +
                        Uri.encode(JsonProvider.json.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs))
                    Eg.a_2.a.n("DataPassNavigation")
                    A.d_2.d()
                    navController.navigate(route, null)
                } else {
                    val prompt = template.prompt
                    val updatedPrompt = promptDto.copy(prompt = prompt, style = style)
                    viewModel.onEvent(UpdatePrompt(updatedPrompt, null))
                    // This differs from kind 0 only in passing 3 to the job.
                    scope.launch(block = ListStateJob(scrollState, 3))
                }
            }
        }
    }
}
