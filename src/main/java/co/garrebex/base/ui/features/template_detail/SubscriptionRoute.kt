package co.garrebex.base.ui.features.template_detail

import android.net.Uri
import co.garrebex.base.ui.features.subscription.SubscriptionArg
import serialization.AppJson

/** The paywall as opened from a template: to remove the watermark (TEMPLATE_CONTENT, REMOVE_WATERMARK). */
object SubscriptionRoute {
    fun route(): String {
        val arg = SubscriptionArg(screenName = "TEMPLATE_CONTENT", sourceName = "REMOVE_WATERMARK")
        return "subscription_screen?parametersArg=" + Uri.encode(AppJson.json.encodeToString(SubscriptionArg.serializer(), arg))
    }
}
