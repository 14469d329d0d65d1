/*
 * Action that assigns a user face path, or none, to one template face.
 */
package co.garrebex.base.ui.features.face_swap.builder

import app.ui.imagetoimage.Action

data class UpdateMapping(
    val templateFaceId: Long,
    val userFace: String?
) : ArtSubmitGenerate(), Action
