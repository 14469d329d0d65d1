/*
 * Supplies an InitialState as the starting state and reacts to SettingItem actions. PRIMARY does
 * nothing, while SECONDARY launches restorePurchases in viewModelScope with S_2.b as context.
 */
package co.garrebex.base.ui.features.setting

import Xf.S_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import core.InitialState
import kotlinx.coroutines.launch
import app.startup.StorekitManager

class SettingViewModel(
    val storekitManager: StorekitManager
) : BaseViewModel<Any, Any>() {
    override fun createInitialState(): Any = InitialState()

    override fun handleIntent(action: Any) {
        // An action that is not a SettingItem throws ClassCastException at this cast.
        when (action as SettingItem) {
            SettingItemObject.PRIMARY -> {}
            SettingItemObject.SECONDARY -> {
                viewModelScope.launch(S_2.b) {
                    storekitManager.restorePurchases()
                }
            }
        }
    }
}
