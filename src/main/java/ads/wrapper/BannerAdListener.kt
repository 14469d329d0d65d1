/*
 * Reacts to a banner AdView's lifecycle callbacks. Click, open and load events go to
 * BannerManager.tracker when one is set. The view's background switches to the given color on load
 * and to transparent on failure. A failure with a network error also schedules a delayed task on
 * the main looper for the same view.
 */
package ads.wrapper

import ads.AdFormat
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.ColorInt
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.TimeUnit

class BannerAdListener(
    val adView: AdView,
    val adUnitId: String,
    @ColorInt val backgroundColor: Int
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        // Nothing is tracked while BannerManager.tracker is null.
        BannerManager.tracker?.apply {
            trackClick(AdFormat.BannerAd, adUnitId)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        Log.e(BannerAdListener::class.java.simpleName, "BannerAd to load fail $p0")
        if (p0.code == AdRequest.ERROR_CODE_NETWORK_ERROR) {
            // On a network error, run the delayed callback on the main thread after 5 seconds
            Handler(Looper.getMainLooper()).postDelayed(
                com.unity3d.services.banners.a_2(adView, 5),
                TimeUnit.SECONDS.toMillis(5)
            )
        }
        // Runs on every failure, network error or not, so the slot shows no fill until a later
        // onAdLoaded restores backgroundColor.
        adView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.setBackgroundColor(backgroundColor)
        BannerManager.tracker?.apply {
            trackLoaded(AdFormat.BannerAd, adUnitId)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        BannerManager.tracker?.apply {
            trackOpened(AdFormat.BannerAd, adUnitId)
        }
    }
}
