/*
 * Builds QR style editing state. At construction it loads the eye, pixel and pupil style lists and
 * a starting style for each from the styles provider; processEvent then applies a selected style
 * or a reset. Unlike QrResultViewModel, StylesList events fall to the else branch and change
 * nothing.
 */
package co.garrebex.base.ui.features.qrcode_edit_style

import base.BaseViewModel
import providers.QrCodeStylesProvider
import qrcodeedit.QrCodeEditEvent
import qrcodeedit.QrCodeEditState
import timber.log.Timber

class QrCodeEditViewModel(
    qrCodeStylesProvider: QrCodeStylesProvider,
) : BaseViewModel<QrCodeEditState, QrCodeEditEvent>() {

    init {
        // Each current style comes from the same category number as its list: 1 for eye, 2 for
        // pixel and 3 for pupil.
        setState {
            copy(
                eyeStyles = qrCodeStylesProvider.getStyle(1),
                pixelStyles = qrCodeStylesProvider.getStyle(2),
                pupilStyles = qrCodeStylesProvider.getStyle(3),
                currentEyeStyle = qrCodeStylesProvider.getStyleOrNull(1),
                currentPixelStyle =  qrCodeStylesProvider.getStyleOrNull(2),
                currentPupilStyle = qrCodeStylesProvider.getStyleOrNull(3),
            )
        }
    }

    override fun createInitialState() = QrCodeEditState()

    // Events are handled in processEvent.
    override fun handleEvent(event: QrCodeEditEvent) {
    }

    fun processEvent(event: QrCodeEditEvent) {
        Timber.tag("QrCodeEditViewModel").d(event.toString())
        when (event) {
            is QrCodeEditEvent.StyleSelected -> {
                // The qrType string decides which current style is replaced. For example, a style
                // with qrType "pixel_style" sets only currentPixelStyle, and any other type is
                // ignored without setting isEdit.
                when (event.style.qrType) {
                    "eye_style" -> setState {
                        copy(currentEyeStyle = event.style, isEdit = true)
                    }
                    "pixel_style" -> setState {
                        copy(currentPixelStyle = event.style, isEdit = true)
                    }
                    "pupil_style" -> setState {
                        copy(currentPupilStyle = event.style, isEdit = true)
                    }
                    else -> Unit
                }
            }
            QrCodeEditEvent.Reset -> {
                setState {
                    copy(isReset = true)
                }
            }
            else -> Unit
        }
    }

}
