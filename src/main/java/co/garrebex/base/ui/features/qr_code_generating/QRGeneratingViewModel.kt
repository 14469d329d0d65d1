/*
 * Sends a user's prompt to the API service for art generation. Only Generate events are acted on;
 * its state holds just an empty prompt string. The call runs in viewModelScope on
 * Dispatchers.Default, so it is cancelled when the view model is cleared.
 */
package co.garrebex.base.ui.features.qr_code_generating

import androidx.lifecycle.viewModelScope
import api.ApiService
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import qrgenerating.QRGeneratingEvent
import qrgenerating.QRGeneratingState
import timber.log.Timber

class QRGeneratingViewModel(
    val apiService: ApiService,
) : BaseViewModel<QRGeneratingState, QRGeneratingEvent>() {

    override fun createInitialState() = QRGeneratingState("")

    // Events are handled in processEvent.
    override fun handleEvent(event: QRGeneratingEvent) {
    }

    fun processEvent(event: QRGeneratingEvent) {
        Timber.tag("ArtGenerateViewModel").d(event.toString())
        if (event is QRGeneratingEvent.Generate) {
            viewModelScope.launch(Dispatchers.Default) {
                apiService.generateArt(event.prompt)
            }
        }
    }

}
