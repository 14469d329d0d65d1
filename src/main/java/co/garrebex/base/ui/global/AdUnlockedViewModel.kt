package co.garrebex.base.ui.global

import action.BaseUIAction
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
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
    }

    override fun onEvent(event: Nothing) = Unit

    override fun handle(action: BaseUIAction) {
        when (action) {
            ShowAdToGenerate -> {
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
}
