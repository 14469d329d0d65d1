/*
 * Bundles a banner AdView with its ad unit id, background color and orientation flag.
 */
package ads.wrapper

import androidx.annotation.ColorInt
import com.google.android.gms.ads.AdView

data class BannerAdData(
    val adView: AdView,
    val adUnitId: String,
    @ColorInt val backgroundColor: Int,
    val hasOrientation: Boolean = false
)
