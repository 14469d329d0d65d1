package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping

/**
 * facesMapping holds one entry per detected face; userFace is null when the face counts did not
 * match.
 */
data class GalbeRioResultState(
    val userFaces: List<AddFace>,
    val isShowedAdLimitDialog: Boolean,
    val promptDTO: ArtPromptDTO,
    val facesMapping: List<FaceMapping>
)
