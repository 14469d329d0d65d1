package qrcode

import co.garrebex.base.data.api.model.ai_qr.QrPrompt

/** One-off effects of the AI QR code view model. */
sealed interface QrCodeEffect {
    /** The provider's QR prompts, for the page to show. */
    data class UpdatePrompt(val prompts: List<QrPrompt>) : QrCodeEffect
}
