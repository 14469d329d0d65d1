package co.garrebex.base.ui.features.face_swap.builder

import picker.FaceSwapRequest

/**
 * onDone receives the built prompt, or null when the image is rejected.
 */
data class AddFace(
    val image: FaceSwapRequest,
    val onDone: BuilderCallback
) : ArtSubmitGenerate()
