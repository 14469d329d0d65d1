package co.garrebex.base.ui.features.home.discovery

import actions.ClassKindBase
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import co.garrebex.base.data.ArtType
import kotlinx.coroutines.launch
import logging.Logger
import app.camera.CrashReporter
import storage.LocalStorage
import styles.MlStyleProvider
import templates.DiscoveryDataLoader

class DiscoveryViewModel(
    private val promptTemplatesProvider: DiscoveryDataLoader,
    private val mlStyleProvider: MlStyleProvider,
    mlStorage: LocalStorage,
) : BaseViewModel<DiscoveryState, ClassKindBase>() {

    /**
     * Templates of the selected filterArtType (TXT_IMG from getInitialState unless changed
     * before loading ends) are shown at first, so the list matches the selected chip.
     */
    init {
        viewModelScope.launch {
            val promptTemplates = promptTemplatesProvider.loadPromptTemplates()
            val textToImage = promptTemplates.filter { it.artType == state.value.filterArtType.type }
            setState(
                state.value.copy(
                    templates = textToImage,
                    allTemplates = promptTemplates,
                    // The styles, free or premium, that the templates' style names refer to.
                    listStyle = mlStyleProvider.loadStyles(),
                )
            )
        }
    }


    override fun getInitialState(): DiscoveryState = DiscoveryState(
        templates = emptyList(),
        allTemplates = emptyList(),
        listStyle = emptyList(),
        filterArtType = ArtType.TXT_IMG
    )


    /** Shows the templates of the selected art type again (the generation screens call it on entry). */
    fun refresh() = filterTemplates()

    fun filterTemplates() {
        setState(
            state.value.copy(templates = state.value.allTemplates.filter { it.artType == state.value.filterArtType.type })
        )
    }

    override fun dispatchAction(action: ClassKindBase) {
        Logger.tag("DiscoveryViewModel")
        action.toString()
        CrashReporter.log()
        when (action) {
            is FilterArtTypeAction -> {
                setState(state.value.copy(filterArtType = action.artType))
                // This must follow the setState above, because filterTemplates reads filterArtType
                // back from state.
                filterTemplates()
            }

            // The default slot carries no data and leaves state unchanged.
            DiscoveryDefaultSlot.DEFAULT -> return
        }
    }
}
