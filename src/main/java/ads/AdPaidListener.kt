/*
 * Reports ad revenue and builds nothing: paid events go to analytics by ad type, a flag-driven
 * step saves a report record, and object construction always throws. One integer kind, fixed at
 * construction, picks the branch in each method; interstitial showing passes kind 0.
 */
package ads

import com.google.gson.JsonIOException
import ads.wrapper.BannerManager
import base.AdProvider
import com.facebook.internal.m_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.gson.internal.ObjectConstructor
import logging.Logger
import model.AdFormat
import registry.ActivityRegistry
import report.ReportRecord

class AdPaidListener(val adUnitId: String, val kind: Int) : OnPaidEventListener, m_2, ObjectConstructor<Any> {

    /**
     * The provider argument is not stored; only the ad unit id and kind are kept.
     */
    constructor(provider: AdProvider, adUnitId: String, kind: Int) : this(adUnitId, kind)

    /**
     * Every kind ends in JsonIOException carrying the ad unit id, so no object is ever constructed.
     */
    override fun construct(): Any {
        return when (kind) {
            3 -> throw JsonIOException(adUnitId)
            4 -> throw JsonIOException(adUnitId)
            5 -> throw JsonIOException(adUnitId)
            else -> throw JsonIOException(adUnitId)
        }
    }

    /**
     * Does nothing unless cond is true; a record lacking a header or body is not saved, and any
     * exception from building or saving it is dropped.
     */
    override fun e(cond: Boolean) {
        if (cond) {
            try {
                val record = ReportRecord(adUnitId)
                if (record.header != null && record.body != null) {
                    Logger.save(record.key, record.toString())
                }
            } catch (e: Exception) {
                //bir sıkıntı yok yazdırma
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Kind 0 counts as interstitial and 1 as reward; every other kind goes to the banner
        // tracker, and nothing is recorded while that tracker is null.
        when (kind) {
            0 -> {
                ActivityRegistry.analytics.trackPaidEvent(AdFormat.InterstitialAd, adUnitId, adValue)
            }

            1 -> {
                ActivityRegistry.analytics.trackPaidEvent(AdFormat.RewardAd, adUnitId, adValue)
            }

            else -> {
                BannerManager.bannerTracker?.trackPaidEvent(AdFormat.BannerAd, adUnitId, adValue)
            }
        }
    }


}
