/*
 * Action assigning a user face path, or none, to the template face with that id.
 */
package co.garrebex.base.ui.features.result.face_swap

import app.ui.imagetoimage.Action

data class UpdateMapping(val templateFaceId: Long, val userFace: String?) : Action
