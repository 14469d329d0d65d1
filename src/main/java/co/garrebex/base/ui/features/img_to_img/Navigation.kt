package co.garrebex.base.ui.features.img_to_img

import android.net.Uri
import androidx.navigation.NavController
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import serialization.AppJson

/**
 * Opens the paywall, telling it which screen sent the user there and why (for its analytics and
 * its package choice).
 */
fun NavController.navigateToPremium(screenName: String = "IMAGE_TO_IMAGE", sourceName: String = "PREMIUM_STYLE") {
    val argument = SubscriptionArg(screenName = screenName, sourceName = sourceName)
    // Uri.encode keeps the JSON a single query value.
    navigate("subscription_screen?parametersArg=" + Uri.encode(AppJson.json.encodeToString(SubscriptionArg.serializer(), argument)))
}
