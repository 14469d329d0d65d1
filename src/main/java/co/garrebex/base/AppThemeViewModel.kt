package co.garrebex.base

import androidx.lifecycle.X_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import flows.FlowLauncher
import app.feature.suspend.SuspendBlock
import mappers.FlowMapper
import operators.ThemeStateCollector
import storage.DataStoreAccess
import storage.LocalStorage
import theme.ThemeMode
import viewmodel.BaseViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionEffectCoroutine

class AppThemeViewModel(
    val localStorage: LocalStorage
) : BaseViewModel<ThemeState, Any>() {

    /**
     * Stored settings start being collected as soon as the view model is built, in a coroutine
     * launched for this view model.
     */
    init {
        val data = DataStoreAccess.dataStore(localStorage.context).data
        val mapped = FlowMapper(data, 13)
        val block = SuspendBlock(this, null, 6)
        FlowLauncher.launch(ThemeStateCollector(mapped, block, 2), X_2.h(this))
    }

    override fun initialState(): ThemeState {
        // Until a stored value arrives, the theme follows the system.
        return ThemeState(ThemeMode.System)
    }

    override fun onEvent(event: Any) {
        // This view model takes no events, and any event throws.
        throw ClassCastException()
    }

    /** [state] under the name the settings screen reads it by. */
    val themeState get() = state

    /**
     * Stores the theme the user picked (SubscriptionEffectCoroutine.saveKind); the stored value
     * then reaches [state] through the collector above.
     */
    fun setMode(mode: ThemeMode) {
        viewModelScope.launch { SubscriptionEffectCoroutine.saveKind(localStorage, mode) }
    }
}
