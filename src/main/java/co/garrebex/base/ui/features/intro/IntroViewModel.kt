package co.garrebex.base.ui.features.intro

import base.BaseViewModel

class IntroViewModel : BaseViewModel<IntroState, IntroSingleton>() {

    override fun initialState(): IntroState {
        return IntroState(false)
    }

    /**
     * Only ShowRatingConfirmation is handled; it turns on the state's one flag.
     */
    override fun onEvent(event: IntroSingleton) {
        when(event) {
            IntroSingleton.ShowRatingConfirmation -> {
                setState(IntroState(true))
            }
        }
    }

    /** [state] under the name the onboarding screen reads it by. */
    val introState get() = state

}
