/*
 * Upload event; onDone runs once the upload ends, even after a failure.
 */
package co.garrebex.base.ui.features.face_swap

import model.FaceSwapRequest

data class UploadTemplate(
    val localMedia: FaceSwapRequest,
    val onDone: () -> Unit,
) : GalbeRioEvent()
