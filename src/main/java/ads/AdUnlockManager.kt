package ads

import android.app.Activity
import co.garrebex.base.data.ad_config.AdIdConfigs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import registry.ActivityRegistry

/** Whether a rewarded ad is on screen now. */
data class RewardedAdState(val visible: Boolean = false)

/**
 * Rewarded ads that unlock something (a generation, a watermark-free save): loads one and shows it
 * over the open activity, and tells whether the user earned the reward.
 */
object AdUnlockManager {
    const val TAG = "AdUnlockManager"

    private val _rewardedAdState = MutableStateFlow(RewardedAdState())

    /** Whether a rewarded ad is on screen. */
    val rewardedAdState: StateFlow<RewardedAdState> = _rewardedAdState.asStateFlow()

    /**
     * The ad unit of rewarded ads. The app's ad ids come in [AdIdConfigs], whose source is not in
     * the app, so this is blank until one is set.
     */
    @Volatile
    var rewardAdUnitId: String = AdIdConfigs().rewardAdId

    /**
     * Loads a rewarded ad and shows it over the open activity; true only when the user earned the
     * reward. With no open activity, or no ad to be had, nothing is shown and the answer is false,
     * so what it would unlock stays locked.
     */
    suspend fun showRewardedAd(): Boolean = withContext(Dispatchers.Main) {
        val activity = ActivityRegistry.current
        if (activity == null) {
            Logger.tag(TAG).w("no activity to show a rewarded ad over")
            return@withContext false
        }
        val ad = load(activity) ?: return@withContext false
        show(activity, ad)
    }

    private suspend fun load(activity: Activity): RewardedAd? = suspendCancellableCoroutine { continuation ->
        RewardedAd.load(
            activity,
            rewardAdUnitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    if (continuation.isActive) continuation.resume(ad)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Logger.tag(TAG).w("rewarded ad not loaded: %d %s", error.code, error.message)
                    if (continuation.isActive) continuation.resume(null)
                }
            },
        )
    }

    private suspend fun show(activity: Activity, ad: RewardedAd): Boolean = suspendCancellableCoroutine { continuation ->
        var earned = false
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                _rewardedAdState.value = RewardedAdState(visible = true)
            }

            override fun onAdDismissedFullScreenContent() {
                _rewardedAdState.value = RewardedAdState(visible = false)
                if (continuation.isActive) continuation.resume(earned)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Logger.tag(TAG).w("rewarded ad not shown: %d %s", error.code, error.message)
                _rewardedAdState.value = RewardedAdState(visible = false)
                if (continuation.isActive) continuation.resume(false)
            }
        })
        // The reward is earned while the ad is on screen; it counts once the ad is closed.
        ad.show(activity) { earned = true }
    }
}
