package api

import co.garrebex.base.data.QrCodePromptDTO
import co.garrebex.base.data.api.model.ai_qr.GenerateCustomQrImageWrapper

/**
 * The AI QR code generation call (which has no screen or route). The first commit holds the
 * request and answer models (`co.garrebex.base.data.api.model.ai_qr`) but no interface or endpoint,
 * so nothing implements this yet; only the member the QR generating view model calls.
 */
interface ApiService {
    /** Generates the artistic QR code of [prompt]: its content, prompt text and style ids. */
    suspend fun generateArt(prompt: QrCodePromptDTO): GenerateCustomQrImageWrapper
}
