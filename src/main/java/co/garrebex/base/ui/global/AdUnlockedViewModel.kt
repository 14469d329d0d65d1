package co.garrebex.base.ui.global

import action.BaseUIAction
import ads.AdUnlockManager
import ads.RewardedAdState
import androidx.lifecycle.viewModelScope
import app.tasks.CoroutineStateMachine
import base.BaseViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig

class AdUnlockedViewModel : BaseViewModel<AdUnlockedState, Nothing>() {

    override fun createInitialState() = AdUnlockedState(
        loadingAd = false,
        adTotal = 0,
        adCountGeneration = 0,
        requiredAdRemoveWatermark = 0,
        removedWatermarkImage = emptyMap()
    )

    init {
        // The remote Long is cut to Int by toInt(), so values past the Int range wrap.
        val requiredAd = RemoteConfig.getInstance().getLong("required_remove_watermark_unlocked_ads").toInt()
        setState(state.value.copy(requiredAdRemoveWatermark = requiredAd))
        // loadingAd follows the rewarded ad on screen for as long as the view model lives.
        viewModelScope.launch { CoroutineStateMachine(this@AdUnlockedViewModel, null, 18).invoke(this) }
    }

    override fun onEvent(event: Nothing) = Unit

    override fun handle(action: BaseUIAction) {
        when (action) {
            ShowAdToGenerate.INSTANCE -> {
                viewModelScope.launch { showGenerationAd() }
            }

            is ClearRemoveWaterMark -> {
                // Works on a copy so the state keeps a fresh map and the old one is never changed.
                val map = state.value.removedWatermarkImage.toMutableMap()
                // Sets the image's count to 0; the key stays in the map.
                map[action.image] = 0
                setState(state.value.copy(removedWatermarkImage = map))
            }
        }
    }

    /** Whether a rewarded ad is on screen (screens send users who saw none to the paywall). */
    val rewardedAdState: StateFlow<RewardedAdState> get() = AdUnlockManager.rewardedAdState

    /**
     * Shows a rewarded ad before a generation; true when the user earned it, and only then is it
     * counted ([AdUnlockedState.adCountGeneration], [AdUnlockedState.adTotal]).
     */
    suspend fun showGenerationAd(): Boolean {
        val earned = AdUnlockManager.showRewardedAd()
        if (earned) {
            setState { copy(adTotal = adTotal + 1, adCountGeneration = adCountGeneration + 1) }
        }
        return earned
    }

    /**
     * Shows a rewarded ad toward saving [image] without its watermark; an earned one adds to the
     * image's count. True when the image's watermark may now be left off ([isWatermarkRemoved]).
     */
    suspend fun showRemoveWatermarkAd(image: String): Boolean {
        val earned = AdUnlockManager.showRewardedAd()
        if (earned) {
            setState {
                val counts = removedWatermarkImage + (image to (removedWatermarkImage[image] ?: 0) + 1)
                copy(adTotal = adTotal + 1, removedWatermarkImage = counts)
            }
        }
        return isWatermarkRemoved(image)
    }

    /**
     * True once the user watched the remote-config number of rewarded ads for [image]. A required
     * number of 0 (the default) means ads can't remove the watermark: only premium does.
     */
    fun isWatermarkRemoved(image: String): Boolean {
        val value = state.value
        return value.requiredAdRemoveWatermark > 0 &&
            (value.removedWatermarkImage[image] ?: 0) >= value.requiredAdRemoveWatermark
    }
}
