package Nc

import analytics.AnalyticsManager
import tracking.AnalyticsEvent
import kotlinx.serialization.json.Json
import serialization.AppJson

/**
 * Shrunk holder of app singletons. [b] is the Json that ServiceFactory hands to the token
 * client's converter: the app's own instance, whose encodeDefaults keeps `grant_type` in the body.
 */
object i_2 {
    @JvmField
    val b: Json = AppJson.json

    /** Records that the screen (or popup) [screenName] of [screenClass] was shown. */
    @JvmStatic
    fun h(screenName: String, screenClass: String) = AnalyticsManager.trackScreen(screenName, screenClass)

    /** Sends the analytics [event]. */
    @JvmStatic
    fun f(event: AnalyticsEvent) = AnalyticsManager.logEvent(event)
}
