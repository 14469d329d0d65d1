package tracking

import android.content.Context

/**
 * One analytics service (Firebase, Facebook, Adjust, Qonversion, Clarity) behind the app's
 * AnalyticsManager. A tracker sends nothing until [initialize] has succeeded.
 */
abstract class Tracker {

    abstract fun initialize(context: Context)

    abstract fun isInitialized(): Boolean

    /** Whether events go to this tracker: once it is initialised. */
    val isEnabled: Boolean get() = isInitialized()

    open fun setUserId(uid: String) {}

    open fun setUserProperty(key: String, value: String) {}

    /** Whether [event] is for this tracker; every event by default. */
    open fun shouldTrack(event: AnalyticsEvent): Boolean = true

    fun track(event: AnalyticsEvent) = onEvent(event)

    fun track(purchase: PurchaseEvent) = onPurchase(purchase)

    fun track(adRevenue: AdRevenueEvent) = onAdRevenue(adRevenue)

    open fun onEvent(analyticsEvent: AnalyticsEvent) {}

    open fun onPurchase(purchase: PurchaseEvent) {}

    open fun onAdRevenue(adRevenue: AdRevenueEvent) {}
}
