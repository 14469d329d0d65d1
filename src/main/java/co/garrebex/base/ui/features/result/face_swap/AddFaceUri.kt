/*
 * Action carrying the content uri of a face image to add.
 */
package co.garrebex.base.ui.features.result.face_swap

import android.net.Uri
import app.ui.imagetoimage.Action

data class AddFaceUri(val image: Uri) : Action
