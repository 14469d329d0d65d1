/*
 * Receives native ads and paid events for one NativeAdLoader, stores each new ad in it and
 * forwards load and paid events to its tracker.
 */
package ads.wrapper

import ads.AdFormat
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdListener(
    val loader: NativeAdLoader
) : NativeAd.OnNativeAdLoadedListener,
    OnPaidEventListener {

    override fun onNativeAdLoaded(ad: NativeAd) {
        // Destroys the ad being replaced so that only the newest one is kept.
        loader.nativeAd?.destroy()
        loader.nativeAd = ad
        loader.loading.value = true
        ad.setOnPaidEventListener(NativeAdListener(loader))
        loader.listener?.trackLoaded(AdFormat.NativeAd, loader.adUnitId)
    }

    override fun onPaidEvent(adValue: AdValue) {
        loader.listener?.trackPaid(
            AdFormat.NativeAd,
            loader.adUnitId, adValue
        )
    }
}
