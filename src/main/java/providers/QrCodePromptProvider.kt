package providers

import co.garrebex.base.data.api.model.ai_qr.QrPrompt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * The AI QR code prompts (which have no screen or route). The first commit holds the prompt
 * models (`ai_qr.QrPrompts`) but no loader or endpoint for them, so the list stays empty and no
 * load runs; only the members the QR code view model calls.
 */
class QrCodePromptProvider {
    private val prompts = MutableStateFlow<List<QrPrompt>>(emptyList())

    // The view model reads isReady as "a load is running" and waits while it is set.
    private val loading = MutableStateFlow(false)

    /** True while the prompts are being loaded. */
    val isReady: Boolean get() = loading.value

    /** Suspends until no load is running. */
    suspend fun awaitReady() {
        loading.first { !it }
    }

    /** The prompts loaded so far. */
    fun getAll(): List<QrPrompt> = prompts.value
}
