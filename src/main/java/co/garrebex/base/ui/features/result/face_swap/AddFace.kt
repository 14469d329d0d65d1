/*
 * Action carrying a face-swap request whose image is a face to add.
 */
package co.garrebex.base.ui.features.result.face_swap

import app.ui.imagetoimage.Action
import model.FaceSwapRequest

data class AddFace(val image: FaceSwapRequest) : Action
