package app.ui.saved

import android.net.Uri
import androidx.navigation.NavController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import serialization.AppJson

/** Style id -> whether a free use of that premium style is left, under the name the style row reads. */
val PromptState.styleMap: Map<*, *> get() = canUsePremiumStyleFree

/**
 * A style picked in the style row: a premium style with no free use left opens the paywall
 * (PREMIUM_STYLE) for a user without premium; any other style goes into the prompt.
 */
fun PromptGenerateViewModel.onStyleSelected(
    style: ArtStyle,
    state: PromptState,
    prompt: ArtPromptDTO,
    isPremium: Boolean,
    navController: NavController,
) {
    if (style.isPremium && !isPremium && state.styleMap[style.id] == false) {
        val arg = SubscriptionArg(screenName = "TEXT_TO_IMAGE", sourceName = "PREMIUM_STYLE")
        navController.navigate(
            "subscription_screen?parametersArg=" + Uri.encode(AppJson.json.encodeToString(SubscriptionArg.serializer(), arg))
        )
    } else {
        handleAction(UpdatePrompt(prompt.copy(style = style), state.textSelection))
    }
}
