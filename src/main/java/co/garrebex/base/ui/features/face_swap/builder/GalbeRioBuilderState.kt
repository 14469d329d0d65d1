package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.galberio.UserFace

/**
 * promptDto has no default, so every state must be built with one.
 */
data class GalbeRioBuilderState(
    val userFaces: List<UserFace> = emptyList(),
    val promptDto: ArtPromptDTO,
    val isShowedAdLimit: Boolean = false,
    val facesMapping: List<FaceMapping> = emptyList()
)
