package qrcodeedit

import co.garrebex.base.data.qrcode_style.QrCodeStyle

/** What the QR style editor and the QR result view models are told. */
sealed interface QrCodeEditEvent {
    /** The styles of a generated code, by id (an id may be missing). */
    data class StylesList(val ids: List<Int?>) : QrCodeEditEvent

    /** The user picked [style]. */
    data class StyleSelected(val style: QrCodeStyle) : QrCodeEditEvent

    /** The user asked to go back to the styles the code had. */
    data object Reset : QrCodeEditEvent
}
