package app.art.ui

import android.net.Uri
import androidx.navigation.NavController
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import serialization.AppJson

/**
 * Opens [screen] from a result: the paywall gets the result screen as its origin, [redirectFrom]
 * as its source and the image id (when there is one) among its extra fields.
 */
fun NavController.screenAction(screen: Routes, redirectFrom: RedirectFrom, imageId: String?) {
    val arg = SubscriptionArg(
        screenName = "RESULT",
        sourceName = redirectFrom.sourceName,
        extra = if (imageId != null) mapOf("image_id" to imageId) else emptyMap(),
    )
    navigate(screen.route + "?parametersArg=" + Uri.encode(AppJson.json.encodeToString(SubscriptionArg.serializer(), arg)))
}
