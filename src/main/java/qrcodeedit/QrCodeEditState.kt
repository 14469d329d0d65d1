package qrcodeedit

import co.garrebex.base.data.qrcode_style.QrCodeStyle

/**
 * The QR style editor's state: the eye, pixel and pupil styles to pick from, the ones picked,
 * whether the user changed a style ([isEdit]) and whether a reset was asked ([isReset]).
 */
data class QrCodeEditState(
    val eyeStyles: List<QrCodeStyle> = emptyList(),
    val pixelStyles: List<QrCodeStyle> = emptyList(),
    val pupilStyles: List<QrCodeStyle> = emptyList(),
    val currentEyeStyle: QrCodeStyle? = null,
    val currentPixelStyle: QrCodeStyle? = null,
    val currentPupilStyle: QrCodeStyle? = null,
    val isEdit: Boolean = false,
    val isReset: Boolean = false,
)
