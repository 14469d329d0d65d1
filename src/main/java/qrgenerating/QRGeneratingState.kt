package qrgenerating

/** The QR generating view model's state: the generated code's image address, "" until there is one. */
data class QRGeneratingState(val imageUrl: String = "")
