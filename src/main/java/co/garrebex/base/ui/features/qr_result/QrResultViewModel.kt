/*
 * Holds QR style editing state for a result screen. At construction it loads the eye, pixel and
 * pupil style lists from the styles provider; after that, processEvent turns each event into a
 * setState copy. Style ids or a selected style are routed by their qrType string to the matching
 * current style, and every such change marks the state as edited.
 */
package co.garrebex.base.ui.features.qr_result

import base.BaseViewModel
import providers.QrCodeStylesProvider
import qrcodeedit.QrCodeEditEvent
import qrcodeedit.QrCodeEditState
import timber.log.Timber

class QrResultViewModel(
    val qrCodeStylesProvider: QrCodeStylesProvider,
) : BaseViewModel<QrCodeEditState, QrCodeEditEvent>() {

    /**
     * Categories 1, 2 and 3 feed the eye, pixel and pupil lists. Only the lists are set here; the
     * current styles keep their initial values.
     */
    init {
        setState {
            copy(
                eyeStyles = qrCodeStylesProvider.getStyle(1),
                pixelStyles = qrCodeStylesProvider.getStyle(2),
                pupilStyles = qrCodeStylesProvider.getStyle(3)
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
            is QrCodeEditEvent.StylesList -> event.ids.forEach {
                it?.let {
                    val style = qrCodeStylesProvider.getById(it)
                    when (style.qrType) {
                        "eye_style" -> setState {
                            copy(currentEyeStyle = style, isEdit = true)
                        }
                        "pixel_style" -> setState {
                            copy(currentPixelStyle = style, isEdit = true)
                        }
                        "pupil_style" -> setState {
                            copy(currentPupilStyle = style, isEdit = true)
                        }
                    }
                }
            }
            is QrCodeEditEvent.StyleSelected -> {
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
            // Only raises isReset; the current styles and isEdit keep their values.
            QrCodeEditEvent.Reset -> {
                setState {
                    copy(isReset = true)
                }
            }
        }
    }

}
