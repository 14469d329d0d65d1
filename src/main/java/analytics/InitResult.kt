package analytics

import com.adjust.sdk.OnAdidReadListener

/** Keeps the Adjust device id (adid) in [AnalyticsManager.adjustAdId] once Adjust has one. */
class InitResult : OnAdidReadListener {
    override fun onAdidRead(adid: String?) {
        AnalyticsManager.adjustAdId = adid
    }
}
