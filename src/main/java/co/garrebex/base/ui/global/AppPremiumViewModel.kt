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
}
