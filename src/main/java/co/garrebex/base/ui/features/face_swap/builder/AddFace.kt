/*
 * Action carrying a face image to add; onDone receives the resulting prompt or null.
 */
package co.garrebex.base.ui.features.face_swap.builder

import app.ui.imagetoimage.Action
import co.garrebex.base.data.ArtPromptDTO
import model.FaceSwapRequest

data class AddFace(
    val image: FaceSwapRequest,
    val onDone: (ArtPromptDTO?) -> Unit
) : ArtSubmitGenerate(), Action
