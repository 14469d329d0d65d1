package com.google.android.gms.internal.ads

import ads.AdFormat
import ads.wrapper.NativeAdLoader
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * The native ad loader's ad listener (shrunk name): reports the ad's clicks and impressions to
 * the loader's tracker, and when a load fails for want of a network asks again ([reload]) after
 * 5 seconds, as the banner listener does.
 */
class Gq(
    private val loader: NativeAdLoader,
    private val adUnitId: String,
    private val reload: () -> Unit,
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        loader.listener?.trackClicked(AdFormat.NativeAd, adUnitId)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        loader.listener?.trackOpened(AdFormat.NativeAd, adUnitId)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Logger.tag("NativeAdLoader").w("native ad not loaded: %d %s", error.code, error.message)
        if (error.code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            Handler(Looper.getMainLooper()).postDelayed({ reload() }, TimeUnit.SECONDS.toMillis(5))
        }
    }
}
