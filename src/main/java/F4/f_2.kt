package F4

import ads.wrapper.NativeAdLoader
import com.google.android.gms.ads.AdRequest

/**
 * A shrunk callback of the ad kit (R8 merged lambdas into this class); only the called kind:
 * 13 loads the next native ad of a [NativeAdLoader], building its ad loader first when it has none.
 */
class f_2(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                val loader = target as NativeAdLoader
                if (loader.adLoader == null) {
                    loader.loadAd()
                }
                loader.adLoader?.loadAd(AdRequest.Builder().build())
            }

            else -> throw IllegalArgumentException("unknown callback kind $kind")
        }
    }
}
