package qrgenerating

import co.garrebex.base.data.QrCodePromptDTO

/** What the QR generating view model is told. */
sealed interface QRGeneratingEvent {
    /** Generate the QR code of [prompt]. */
    data class Generate(val prompt: QrCodePromptDTO) : QRGeneratingEvent
}
