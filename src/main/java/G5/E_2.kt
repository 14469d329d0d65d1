package G5

import co.garrebex.base.ui.global.AdUnlockedViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * A shrunk lambda over one capture; kind 14 keeps the ad-unlock view model's `loadingAd` set while
 * a rewarded ad is on screen (what [V0_2] kind 20 reads).
 */
class E_2(private val owner: Any?, private val kind: Int) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        check(kind == 14) { "E_2 kind $kind" }
        (owner as AdUnlockedViewModel).setState { copy(loadingAd = value) }
    }
}
