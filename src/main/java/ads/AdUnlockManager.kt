package ads

import android.content.Context
import cache.AdCache
import co.garrebex.base.data.ad_config.AdIdConfigs
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import model.ConnectionState
import registry.ActivityRegistry

/** Whether a rewarded ad is on screen now. */
data class RewardedAdState(val visible: Boolean = false)

/**
 * Rewarded ads that unlock something (a generation, a watermark-free save): one ad is kept loaded
 * ahead by a [RewardProvider], whose shows report through [FullScreenCallback]; [showRewardedAd]
 * shows it over the open activity and tells whether the user earned the reward.
 */
object AdUnlockManager {
    const val TAG = "AdUnlockManager"

    private val _rewardedAdState = MutableStateFlow(RewardedAdState())

    /** Whether a rewarded ad is on screen. */
    val rewardedAdState: StateFlow<RewardedAdState> = _rewardedAdState.asStateFlow()

    /**
     * The ad unit of rewarded ads. The app's ad ids come in [AdIdConfigs], whose source is not in
     * the app, so this is blank (and nothing loads) until one is set.
     */
    @Volatile
    var rewardAdUnitId: String = AdIdConfigs().rewardAdId

    private var cache: AdCache? = null

    private fun cacheFor(context: Context): AdCache = synchronized(this) {
        cache?.takeIf { it.adUnitId == rewardAdUnitId }
            ?: AdCache(RewardProvider(context.applicationContext), rewardAdUnitId).also { cache = it }
    }

    /**
     * Shows the loaded rewarded ad over the open activity; true only when the user earned the
     * reward. With no open activity, or no ad loaded, nothing is shown and the answer is false, so
     * what it would unlock stays locked. After each show (or a show with no ad) the next ad is
     * asked for, as for interstitials.
     */
    suspend fun showRewardedAd(): Boolean = withContext(Dispatchers.Main) {
        val activity = ActivityRegistry.current
        if (activity == null) {
            Logger.tag(TAG).w("no activity to show a rewarded ad over")
            return@withContext false
        }
        val cache = cacheFor(activity)
        val provider = cache.provider as RewardProvider
        suspendCancellableCoroutine { continuation ->
            var earned = false
            // The reward is earned while the ad is on screen; it counts once the ad is closed.
            provider.onReward = { earned = true }
            provider.showAd(activity) { state ->
                _rewardedAdState.value = RewardedAdState(visible = state == ConnectionState.Opened)
                if (state != ConnectionState.Opened) {
                    cache.load()
                    if (continuation.isActive) continuation.resume(earned)
                }
            }
        }
    }

    /**
     * Hands [collector] what [select] reads from the rewarded-ad state, once per change, for as
     * long as the calling coroutine runs (the ad-unlock view model observes it from its start,
     * CoroutineStateMachine case 18).
     */
    suspend fun <T> observe(select: (RewardedAdState) -> T, collector: FlowCollector<T>) {
        rewardedAdState.map(select).distinctUntilChanged().collect(collector)
    }
}
