/*
 * Connects the app to Qonversion in analytics launch mode. initialize casts params to
 * QonVersionHandlerParams, starts the SDK and then asks for user info, with QonversionUserListener
 * writing the resulting identity back into userId later. Generic analytics events are never
 * forwarded, since shouldTrack is always false and onEvent does nothing. A purchase only triggers
 * a purchase sync, and user properties go either to a built-in Qonversion key or to a custom
 * property.
 */
package app.analytics

import android.content.Context
import app.camera.CrashReporter
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import logging.Logger
import settings.HandlerParams
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker
import tracking.PurchaseEvent
import tracking.Tracker

class QonversionHandler(
    private val params: HandlerParams
) : Tracker(), AnalyticsTracker {

    private var initialized = false
    // Its setter gets a JVM name of its own, apart from Tracker.setUserId.
    @set:JvmName("assignUserId")
    var userId: String? = null

    /**
     * Returning false for every event signals that no generic event belongs to this handler,
     * matching the empty onEvent.
     */
    override fun shouldTrack(analyticsEvent: AnalyticsEvent): Boolean = false

    override fun initialize(context: Context) {


        val config = params as QonVersionHandlerParams
        val qonversionConfig = QonversionConfig.Builder(
            context,
            config.apiKey,
            QLaunchMode.Analytics
        ).build()
        Qonversion.initialize(qonversionConfig)

        // The request completes asynchronously, so userId stays null until the listener's
        // onSuccess runs.
        Qonversion.sharedInstance.userInfo(QonversionUserListener(this))


        Logger.log("QonVersion")
        CrashReporter.record()

        initialized = true
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override fun onPurchase(purchase: PurchaseEvent) {
        // The event's contents are ignored; the SDK is asked to sync purchases itself.
        Qonversion.sharedInstance.syncPurchases()
    }

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        return
    }

    override fun setUserProperty(key: String, value: String) {
        // A key that equals a QUserPropertyKey's userPropertyCode is set as that predefined
        // property; any other key is stored as a custom property under the same string.
        val propertyKey = QUserPropertyKey.values().find { it.userPropertyCode == key }
        if (propertyKey != null) {
            Qonversion.sharedInstance.setUserProperty(propertyKey, value)
        } else {
            Qonversion.sharedInstance.setCustomUserProperty(key, value)
        }
    }
}
