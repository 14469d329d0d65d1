package co.garrebex.base.ui.global

import androidx.lifecycle.ViewModel
import app.startup.StorekitManager

class AppPremiumViewModel(
    storekitManager: StorekitManager,
) : ViewModel() {

    /**
     * Only the reader is kept; the manager is not stored in this view model.
     */
    val stateReader = storekitManager.stateReader

    /** [stateReader] under the names the screens read it by. */
    val premiumState get() = stateReader

    /** See [premiumState]. */
    val state get() = stateReader

    /** See [premiumState]. */
    val uiState get() = stateReader

    /** See [premiumState]. */
    val liveState get() = stateReader

    /** See [premiumState]. */
    val storekitState get() = stateReader
}
