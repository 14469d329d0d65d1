package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping

/**
 * facesMapping holds one entry per detected face; userFace is null when the face counts did not
 * match.
 */
data class GalbeRioResultState(
    val userFaces: List<UserFace> = emptyList(),
    val isShowedAdLimitDialog: Boolean = false,
    val promptDTO: ArtPromptDTO,
    val facesMapping: List<FaceMapping> = emptyList(),
    // The message of the dialog shown over the result, if any; DismissEvent closes it.
    val dialog: String? = null,
)
