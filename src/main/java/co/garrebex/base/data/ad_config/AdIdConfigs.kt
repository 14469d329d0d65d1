/*
 * Holds one ad unit ID per ad format, read by Gson from snake_case keys. Because every field has a
 * default, a missing key leaves that ID as an empty string.
 */
package co.garrebex.base.data.ad_config

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AdIdConfigs(
    @field:SerializedName("banner_ad_id") val bannerAdId: String = "",
    @field:SerializedName("interstitial_ad_id") val interstitialAdId: String = "",
    @field:SerializedName("native_ad_id") val nativeAdId: String = "",
    @field:SerializedName("open_ad_id") val openAdId: String = "",
    @field:SerializedName("resume_ad_id") val resumeAdId: String = "",
    @field:SerializedName("reward_ad_id") val rewardAdId: String = "",
)
