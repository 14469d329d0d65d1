package qrcode

import co.garrebex.base.data.QrCodePromptDTO
import co.garrebex.base.data.api.model.ai_qr.QrPrompt

/**
 * The AI QR code page's state: the sample prompts (remote config `qrcode_prompt_samples`), the
 * QR prompts of the provider, the free prompts (`qr_free_prompt`), the prompt being built, whether
 * it can be generated, whether the user asked for a surprise, the generation limit and the index
 * of the chosen prompt.
 */
data class QrCodeState(
    val listTrending: List<String> = emptyList(),
    val prompts: List<QrPrompt> = emptyList(),
    val listPrompt: List<String> = emptyList(),
    val currentPrompt: QrCodePromptDTO = QrCodePromptDTO(),
    val canGenerate: Boolean = false,
    val isSurprise: Boolean = false,
    val timesLimit: Int = 100,
    val selectedIndex: Int = 0,
)
