package co.garrebex.base.ui.features.txt_to_img

import Xf.S_2
import androidx.lifecycle.viewModelScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import common.BaseViewModel
import app.remoteconfig.RemoteConfigValues
import art.generate.ArtGenerateService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import styles.ArtStylesProvider
import styles.MlStylesProvider
import surprise.SurpriseMeProvider
import util.printCrash

class PromptGenerateViewModel(
    artStylesProvider: ArtStylesProvider,
    val mlStylesProvider: MlStylesProvider,
    artGenerateService: ArtGenerateService,
    val surpriseMeProvider: SurpriseMeProvider
) :
    BaseViewModel<PromptState, Any>() {

    init {
        setState(
            uiState.value.copy(
                styles = mlStylesProvider.loadStyles()
                    .filter { it.name in RemoteConfigValues.txt2imgStyles },
                prompt = ArtPromptDTO(style = mlStylesProvider.defaultStyle(ArtType.TXT_IMG))
            )
        )

        // Collection is tied to viewModelScope and stops when the view model is cleared. Each
        // emitted map (style id -> a free use left) is what the premium-style check reads.
        mlStylesProvider.styleFlow(
            RemoteConfigValues.firebaseRemoteConfig.getLong("premium_styles_free_use_turn")
                .toInt()
        )
            .onEach { setState(uiState.value.copy(canUsePremiumStyleFree = it as Map<*, *>)) }
            .launchIn(viewModelScope)
    }

    /** The loading and message overlay of the text-to-image screen (see commonState). */
    val generateState get() = commonState

    override fun createInitialState(): PromptState {
        return PromptState(
            styles = emptyList(),
            prompt = ArtPromptDTO(),
            wasEdit = false,
            isShowedAdLimit = false,
            textSelection = 0,
        )
    }

    override fun handleEvent(event: Any) {
        throw ClassCastException()
    }

    override fun handleAction(action: Any) {
        // Any action that is not an ArtSubmitGenerate throws ClassCastException.
        action as ArtSubmitGenerate
        Eg.a_2.a.n("PromptGenerateViewModel")
        action.toString().printCrash()
        if (action == TxtToImgSingleton.FIRST_INSTANCE) {
            viewModelScope.launch(S_2.b) {
                // Falls back to "Impressionism" when no style is selected.
                val prompt = surpriseMeProvider.get(uiState.value.prompt.style?.name ?: "Impressionism")
                withContext(Dispatchers.Main) {
                    // The prompt is emptied first. After one second the new text is shown, and
                    // wasEdit is reset both times.
                    setState(
                        uiState.value.copy(
                            prompt = uiState.value.prompt.copy(
                                prompt = ""
                            ), wasEdit = false
                        )
                    )
                    // delay suspends without blocking the main thread, so the state can change
                    // meanwhile.
                    delay(1000L)
                    // Re-reads the state, so changes made during the delay survive, except that
                    // the prompt text is overwritten.
                    setState(
                        uiState.value.copy(
                            prompt = uiState.value.prompt.copy(
                                prompt = prompt
                            ), wasEdit = false
                        )
                    )
                }
            }
        } else {
            when (action) {
                is UpdatePrompt -> {
                    // The caller's text selection is stored together with the new prompt.
                    setState(
                        uiState.value.copy(
                            prompt = action.prompt,
                            wasEdit = false,
                            textSelection = action.textSelection
                        )
                    )
                }

                TxtToImgSingleton.SECOND_INSTANCE -> {
                    setState(uiState.value.copy(isShowedAdLimit = false))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

}
