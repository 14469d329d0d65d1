package co.garrebex.base.data.ad_config

import androidx.annotation.Keep
import gc.b_2

/**
 * Every id defaults to an empty string, so an instance built without arguments holds only blank
 * ids.
 */
@Keep
data class AdIdConfigs(
    @field:b_2("banner_ad_id") val bannerAdId: String = "",
    @field:b_2("interstitial_ad_id") val interstitialAdId: String = "",
    @field:b_2("native_ad_id") val nativeAdId: String = "",
    @field:b_2("open_ad_id") val openAdId: String = "",
    @field:b_2("resume_ad_id") val resumeAdId: String = "",
    @field:b_2("reward_ad_id") val rewardAdId: String = "",
)
