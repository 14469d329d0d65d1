package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle's view-model helpers (`ViewModelKt`) under their shrunk name. */
object X_2 {
    /** The view model's own scope, cancelled when the view model is cleared (`viewModelScope`). */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
