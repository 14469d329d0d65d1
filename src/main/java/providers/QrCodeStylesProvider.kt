package providers

import co.garrebex.base.data.qrcode_style.QrCodeStyle

/**
 * The QR code styles (which have no screen or route) by type: 1 the eye styles, 2 the pixel
 * styles, 3 the pupil styles, as the QR view models ask for them. The first commit ships no style
 * list, so the styles are those it is built with.
 */
class QrCodeStylesProvider(private val styles: List<QrCodeStyle>) {
    /** The styles of [type]; empty for a type that is none of the three. */
    fun getStyle(type: Int): List<QrCodeStyle> = styles.filter { it.qrType == TYPES[type] }

    /** The first style of [type], or null when it has none. */
    fun getStyleOrNull(type: Int): QrCodeStyle? = getStyle(type).firstOrNull()

    /** The style with [id]; throws NoSuchElementException when there is none. */
    fun getById(id: Int): QrCodeStyle = styles.first { it.id == id }

    companion object {
        /** The `qrType` of each type number. */
        val TYPES = mapOf(1 to "eye_style", 2 to "pixel_style", 3 to "pupil_style")
    }
}
