/*
 * Sends purchases, configured analytics events and ad revenue to the Adjust SDK on behalf of the
 * app's Tracker pipeline. initialize must run first: it casts params to AdjustCustomConfig and
 * stores it in the lateinit config that onEvent reads, registers success and failure listeners,
 * then starts the SDK. Purchases split into two paths: subscriptions are decoded from the
 * purchase's JSON verification data and sent as Play Store subscriptions, while one-time purchases
 * become revenue events keyed by a token lookup. Each tracking path logs the tag "Adjust" and
 * reports to CrashReporter.
 */
package app.analytics

import android.content.Context
import analytics.AnalyticsManager
import app.camera.CrashReporter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustPlayStoreSubscription
import com.garrebex.mlanalysis.models.PurchaseVerificationData
import logging.Logger
import settings.HandlerParams
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.PurchaseEvent
import tracking.Tracker
import serialization.AppJson

class AdjustHandler(
    private val params: HandlerParams
) : Tracker() {

    private var initialized = false
    private val eventTokens: MutableMap<String, String> = mutableMapOf()
    private lateinit var config: AdjustCustomConfig

    override fun initialize(context: Context) {
        // The cast throws ClassCastException when the handler was built with any other
        // HandlerParams, and config then stays unset.
        config = params as AdjustCustomConfig
        val adjustConfig = AdjustConfig(
            context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        // All four listeners are attached before initSdk so that callbacks for the first session
        // and events are already routed to Logger and CrashReporter.
        adjustConfig.setOnEventTrackingFailedListener {
            Logger.log("Adjust")
            CrashReporter.recordError(it.message.orEmpty())
        }
        adjustConfig.setOnEventTrackingSucceededListener {
            Logger.log("Adjust")
            CrashReporter.recordSuccess(
                it.message.orEmpty(),
                it.adid.orEmpty(),
                it.eventToken.orEmpty()
            )
        }
        adjustConfig.setOnSessionTrackingFailedListener {
            Logger.log("Adjust")
            CrashReporter.recordError(it.message.orEmpty())
        }
        adjustConfig.setOnSessionTrackingSucceededListener {
            Logger.log("Adjust")
            CrashReporter.recordSuccess(
                it.message.orEmpty(),
                it.adid.orEmpty()
            )
        }
        // Lets the SDK keep sending queued packages while the app is in the background.
        adjustConfig.enableSendingInBackground()
        Adjust.initSdk(adjustConfig)
        Logger.log("Adjust")
        CrashReporter.record()
        // Set only after initSdk returns, so an exception above leaves isInitialized reporting
        // false.
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun onPurchase(purchase: PurchaseEvent) {
        val revenue = purchase.price
        if (purchase.isSubscription) {
            // decodeFromString throws if purchaseData is not JSON matching
            // PurchaseVerificationData, and then nothing is tracked for this purchase.
            val subscriptionVerificationData: PurchaseVerificationData =
                AppJson.json.decodeFromString(
                    PurchaseVerificationData.serializer(),
                    purchase.purchaseData
                )
            val subscription = AdjustPlayStoreSubscription(
                revenue.toLong(),
                purchase.currency,
                subscriptionVerificationData.productId,
                subscriptionVerificationData.orderId,
                purchase.signature,
                subscriptionVerificationData.purchaseToken
            )
            subscription.setPurchaseTime(subscriptionVerificationData.purchaseTime)
            Adjust.trackPlayStoreSubscription(subscription)
            Logger.log("Adjust")
            CrashReporter.recordSuccess()
        } else {
            val token = eventTokens["purchase_success_onetime"]
            // The event is sent only when a token is found for this key; otherwise the purchase
            // produces no call at all.
            token?.let {
                val event = AdjustEvent(token)
                event.setRevenue(revenue, purchase.currency)
                Adjust.trackEvent(event)
                Logger.log("Adjust")
                CrashReporter.recordSuccess()
            }
        }
    }

    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        // Only events whose name has a token in the config are forwarded; any other name falls
        // through and nothing is sent.
        if (config.eventTokens.containsKey(analyticsEvent.name)) {

            // getValue cannot fail here because of the containsKey check; toString turns whatever
            // value type the config holds into the token string.
            val token = config.eventTokens.getValue(analyticsEvent.name).toString()
            val event = AdjustEvent(token)

            // Null params means the event is sent with no partner parameters; each value is
            // stringified, so 3 becomes "3".
            analyticsEvent.params?.forEach { (key, value) ->
                event.addPartnerParameter(key, value.toString())
            }

            Adjust.trackEvent(event)
            Logger.log("Adjust")
            CrashReporter.record(analyticsEvent.name)

            return
        }
    }

    override fun onAdRevenue(adRevenue: AdRevenueEvent) {
        // Placement, network, impression count and unit are cleared explicitly, so only source,
        // revenue, currency and the unitAdId callback parameter are reported.
        val adjustAdRevenue = AdjustAdRevenue(adRevenue.source).apply {
            adRevenuePlacement = null
            adRevenueNetwork = null
            adImpressionsCount = null
            adRevenueUnit = null
            addCallbackParameter("unitAdId", adRevenue.adUnitId)
            setRevenue(adRevenue.revenue, adRevenue.currency)
        }

        // Logging and reporting happen before trackAdRevenue, so they are recorded even if that
        // call throws.
        Logger.log("Adjust")
        CrashReporter.record()

        Adjust.trackAdRevenue(adjustAdRevenue)
    }

}
