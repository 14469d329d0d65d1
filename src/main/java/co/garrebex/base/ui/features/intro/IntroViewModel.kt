package co.garrebex.base.ui.features.intro

import base.BaseViewModel

class IntroViewModel : BaseViewModel<IntroState, IntroSingleton>() {

    override fun initialState(): IntroState {
        return IntroState(isShowRateIntro = false)
    }

    /**
     * Only ShowRatingConfirmation is handled; it turns on isShowRateIntro and keeps every other
     * state field.
     */
    override fun onEvent(event: IntroSingleton) {
        when(event) {
            IntroSingleton.ShowRatingConfirmation -> {
                setState(uiState.value.copy(isShowRateIntro = true))
            }
        }
    }

}
