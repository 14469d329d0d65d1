package G5

import ads.RewardedAdState

/** A shrunk lambda without captures; kind 20 reads whether a rewarded ad is on screen. */
class V0_2(private val kind: Int) : (RewardedAdState) -> Boolean {

    override fun invoke(state: RewardedAdState): Boolean {
        check(kind == 20) { "V0_2 kind $kind" }
        return state.visible
    }
}
