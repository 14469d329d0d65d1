/*
 * One Tracker class serves three backends, chosen by the integer type fixed at construction. The
 * params constructor always yields type 0 and is the only way to supply the ClarityConfigParam
 * that initialize casts, so type 0 needs it. Each override switches on type, and the lateinit
 * Facebook and Firebase fields exist only for the branch that created them in initialize.
 * Therefore initialize must come before setUserId, onEvent, onPurchase or onAdRevenue. Types other
 * than 0 and 1 take the Firebase branch in initialize and onEvent, while setUserId, shouldTrack
 * and onAdRevenue act only on the exact value 2.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.camera.CrashReporter
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.analytics.FirebaseAnalytics.Param
import com.google.firebase.analytics.analytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import logging.Logger
import settings.HandlerParams
import tracking.AdRevenueEvent
import tracking.AnalyticsEvent
import tracking.PurchaseEvent
import tracking.Tracker
import java.math.BigDecimal
import java.util.Currency

class AnalyticsHandler : Tracker {

    // 0: Clarity, 1: Facebook App Events, 2: Firebase Analytics
    private val type: Int
    private var params: HandlerParams? = null
    private lateinit var config: ClarityConfigParam
    private lateinit var facebookAppEventsLogger: AppEventsLogger
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Used only by type 1; it is kept here and added to each Facebook event rather than being set
     * on the logger.
     */
    private var userId: String? = null
    /**
     * Event names the Firebase branch refuses through shouldTrack.
     */
    private val internalEvents = arrayOf(
        "purchase_success_total",
        "first_open"
    )
    private var initialized: Boolean = false

    constructor(type: Int) : super() {
        this.type = type
    }

    constructor(params: HandlerParams) : super() {
        this.type = 0
        this.params = params
    }

    override fun setUserId(uid: String) {
        when (type) {
            1 -> userId = uid
            2 -> {
                // Needs firebaseAnalytics to be set by initialize first; otherwise the lateinit
                // access throws.
                firebaseAnalytics.setUserId(uid)
                Logger.log("FirebaseAnalytics")
                CrashReporter.record(uid)
                return
            }
            else -> super.setUserId(uid)
        }
    }

    override fun shouldTrack(analyticsEvent: AnalyticsEvent): Boolean {
        return when (type) {
            2 -> {
                // For example, an event named "first_open" returns false here and is never passed
                // to Firebase.
                !internalEvents.contains(analyticsEvent.name)
            }
            else -> super.shouldTrack(analyticsEvent)
        }
    }

    override fun initialize(context: Context) {
        when (type) {
            0 -> {
                config = params as ClarityConfigParam
                val appContext = context.applicationContext
                val clarityConfig = ClarityConfig(
                    projectId = config.projectId,
                    logLevel = LogLevel.Error
                )
                // Clarity.initialize reports its own success, so unlike the other branches this
                // one can leave initialized false.
                initialized = Clarity.initialize(appContext, clarityConfig)
                Logger.log("ClarityHandler")
                CrashReporter.record()
            }

            1 -> {

                facebookAppEventsLogger = AppEventsLogger.newLogger(context)
                Logger.log("FacebookAppEvent")
                CrashReporter.record()

                initialized = true
            }

            else -> {
                firebaseAnalytics = Firebase.analytics

                // All four consent types are granted unconditionally, with no input from the user
                // or caller.
                val consentMap = mapOf(
                    ConsentType.ANALYTICS_STORAGE to ConsentStatus.GRANTED,
                    ConsentType.AD_STORAGE to ConsentStatus.GRANTED,
                    ConsentType.AD_USER_DATA to ConsentStatus.GRANTED,
                    ConsentType.AD_PERSONALIZATION to ConsentStatus.GRANTED
                )
                firebaseAnalytics.setConsent(consentMap)
                Logger.log("FirebaseAnalytics")
                CrashReporter.record()

                initialized = true
            }
        }
    }

    override fun isInitialized(): Boolean {
        return initialized
    }

    override fun onPurchase(purchase: PurchaseEvent) {
        when (type) {
            0 -> return
            1 -> {
                // Two calls per purchase: a custom "purchase_success" event and a standard
                // purchase, each with its own bundle.
                facebookAppEventsLogger.logEvent("purchase_success", purchase.toBundle())
                facebookAppEventsLogger.logPurchase(
                    BigDecimal(purchase.price.toString()),
                    Currency.getInstance(purchase.currency),
                    purchase.toBundle()
                )
            }

            else -> return
        }
    }

    override fun onEvent(analyticsEvent: AnalyticsEvent) {

        when (type) {
            0 -> return
            1 -> {
                val eventName = analyticsEvent.name
                val uid = userId
                // user_id is added only for a non-empty id, and only when the event already has a
                // params map; either way the event is still logged.
                if (!uid.isNullOrEmpty()) {
                    analyticsEvent.params?.put("user_id", uid)
                    Logger.log("FacebookAppEvent")
                    CrashReporter.record(eventName)
                }

                // Log event to facebook with or without uid as {uid:"here if any"} property
                Logger.log("FacebookAppEvent")
                CrashReporter.record(eventName)

                facebookAppEventsLogger.logEvent(eventName, analyticsEvent.toBundle())
            }

            else -> {
                val eventName = analyticsEvent.name

                // Firebase rejects event names over 40 characters, so a 41-character name is
                // reported as an error instead of being sent.
                if (eventName.length <= 40) {

                    firebaseAnalytics.logEvent(eventName, analyticsEvent.toBundle())

                    Logger.log("FirebaseAnalytics")
                    CrashReporter.record(eventName)
                } else {
                    Logger.log("FirebaseAnalytics")
                    CrashReporter.recordError(eventName)
                }
            }
        }
    }

    override fun onAdRevenue(adRevenue: AdRevenueEvent) {
        when (type) {
            1 -> return
            2 -> {
                // The ad unit id is stored under AD_FORMAT and the event name is the revenue
                // source, so the reported event is named after the source.
                val bundle = Bundle()
                bundle.putDouble(Param.VALUE, adRevenue.revenue)
                bundle.putString(Param.CURRENCY, adRevenue.currency)
                bundle.putString(Param.AD_FORMAT, adRevenue.adUnitId)
                firebaseAnalytics.logEvent(adRevenue.source, bundle)
            }
            else -> return
        }
    }

    private fun trackAdRevenue(adRevenue: AdRevenueEvent) {}

    private fun trackSubscription(purchase: PurchaseEvent) {}
    private fun trackCustomEvent(analyticsEvent: AnalyticsEvent) {}

    private fun trackPurchase(purchase: PurchaseEvent) {}

}
