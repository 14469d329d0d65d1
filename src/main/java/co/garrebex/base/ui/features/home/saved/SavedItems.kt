package co.garrebex.base.ui.features.home.saved

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.WeakHashMap

// One list flow per view model, so a screen that reads it on every recomposition collects the same.
private val savedItemFlows = WeakHashMap<SavedViewModel, StateFlow<List<String>>>()

/** The saved pictures' files, under the name the face-swap result reads them by. */
val SavedViewModel.savedItems: StateFlow<List<String>>
    get() = synchronized(savedItemFlows) {
        savedItemFlows.getOrPut(this) {
            uiState.map { it.savedFilePaths }.stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value.savedFilePaths)
        }
    }
