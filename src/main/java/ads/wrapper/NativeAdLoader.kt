/*
 * Builds an AdLoader for one native ad unit, with the given options and a NativeAdListener that
 * stores delivered ads back into this object.
 */
package ads.wrapper

import ag.U_2
import android.content.Context
import app.core.AnalyticsTracker
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.internal.ads.Gq
import java.lang.ref.WeakReference

class NativeAdLoader(
    context: Context?,
    val adUnitId: String,
    val listener: AnalyticsTracker?,
    val adOptions: NativeAdOptions?
) {
    /**
     * Held weakly so that this object does not keep the context alive; once the context is
     * cleared, loadAd does nothing.
     */
    val contextRef = WeakReference(context)
    var adLoader: AdLoader? = null

    // Currently loaded native ad
    var nativeAd: NativeAd? = null
    val loading = U_2.c(false)

    /**
     * Must come after the property initializers, because initializers and init blocks run in
     * declaration order; placed earlier, loadAd would read a null contextRef.
     */
    init {
        loadAd()
    }

    fun loadAd() {
        contextRef.get()?.let { context ->
            try {
                // If an exception is thrown, adLoader keeps its previous value, which is null if
                // no build has succeeded yet.
                adLoader = AdLoader.Builder(
                    context, adUnitId
                )
                    .forNativeAd(
                        NativeAdListener(
                            this
                        )
                    )
                    .withAdListener(
                        Gq(
                            this,
                            adUnitId,
                            F4.f_2(this, 13)
                        )
                    )
                    .withNativeAdOptions(adOptions)
                    .build()
            } catch (e: Exception) {
                // Failures while building the loader are ignored
            }
        }
    }
}
