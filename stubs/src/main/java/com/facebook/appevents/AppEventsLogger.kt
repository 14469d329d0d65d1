// Stands in for the Facebook SDK class com.facebook.appevents.AppEventsLogger (not the real SDK). No
// Facebook server can be reached here: logged events are kept on the device, in memory (see logged()).
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import java.math.BigDecimal
import java.util.Currency

/** Logs app events for Facebook. */
class AppEventsLogger private constructor(private val packageName: String) {

    /** One logged event: its name, the value to sum (a purchase amount) and its parameters. */
    data class LoggedEvent(val packageName: String, val name: String, val valueToSum: Double?, val parameters: Bundle?)

    fun logEvent(eventName: String, parameters: Bundle?) {
        log(LoggedEvent(packageName, eventName, null, parameters))
    }

    /** Logs Facebook's standard purchase event with the amount and its currency. */
    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        val withCurrency = Bundle(parameters ?: Bundle()).apply { putString("fb_currency", currency.currencyCode) }
        log(LoggedEvent(packageName, "fb_mobile_purchase", purchaseAmount.toDouble(), withCurrency))
    }

    companion object {
        private val events = mutableListOf<LoggedEvent>()

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger(context.packageName)

        /** The events logged in this process, oldest first. */
        @JvmStatic
        fun logged(): List<LoggedEvent> = synchronized(events) { events.toList() }

        private fun log(event: LoggedEvent) {
            synchronized(events) { events.add(event) }
        }
    }
}
