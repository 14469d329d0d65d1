/*
 * Runs one content check at a time for a URI through the verification service and publishes its
 * progress as a StateFlow. verifyContent sets the verifying flag, waits for the service, then
 * either calls the caller's callback or stores the rejection reason. clearRejection lets the
 * screen dismiss that reason afterwards.
 */
package co.garrebex.base.ui.global

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.billing2.ContentVerificationService
import verification.VerificationResult

class ContentVerificationViewModel(
    private val contentVerificationService: ContentVerificationService
) : ViewModel() {

    private val _state = MutableStateFlow(ContentVerificationState())
    val state: StateFlow<ContentVerificationState> = _state.asStateFlow()

    /**
     * The running verification; no new one is started while it is active.
     */
    private var verificationJob: kotlinx.coroutines.Job? = null

    fun verifyContent(uri: Uri, onAllowed: () -> Unit) {
        // A second call made while a check is running is dropped, so its callback is never
        // invoked.
        if (verificationJob?.isActive == true) return
        verificationJob = viewModelScope.launch {
            _state.update { it.copy(isVerifying = true) }
            val result = contentVerificationService.verifyContent(uri)
            if (result is VerificationResult.Allowed) {
                // The callback runs in the view model's scope before the verifying flag is
                // cleared.
                onAllowed()
                _state.update { it.copy(isVerifying = false) }
            } else {
                val rejection = (result as VerificationResult.Rejected).reason
                _state.update {
                    it.copy(
                        isVerifying = false,
                        rejection = rejection
                    )
                }
            }
        }
    }

    /**
     * Clears the rejection and keeps the verifying flag.
     */
    fun clearRejection() {
        _state.update { it.copy(rejection = null) }
    }
}
