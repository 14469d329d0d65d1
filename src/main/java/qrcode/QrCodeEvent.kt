package qrcode

import co.garrebex.base.data.QrCodePromptDTO

/** What the AI QR code view model is told. */
sealed interface QrCodeEvent {
    /** Show the provider's prompts again. */
    data object Reset : QrCodeEvent

    /** The user chose [prompt], the [index]th of the list. */
    data class PromptChanged(val prompt: QrCodePromptDTO, val index: Int) : QrCodeEvent

    /** The user asked for a surprise prompt. */
    data object Surprise : QrCodeEvent

    /** The generation limit [count] was read. */
    data class Loaded(val count: Int) : QrCodeEvent
}
