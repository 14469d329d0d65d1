/*
 * Runs one of three steps against a GalbeRioResultViewModel, chosen by stage, and casts event to
 * the type that stage expects. Stage 0 detects faces on the prompt's target image and stores the
 * face count and a face mapping in the state. Stage 1, and every other value, resolves a file from
 * an added face image or URI and hands it to applyDetectedFaces. An event of the wrong type for
 * its stage throws ClassCastException at the cast.
 */
package co.garrebex.base.ui.features.result.face_swap

import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import app.ui.imagetoimage.Image2ImageUtils
import storage.resolveFile

internal class GalbeRioResultCoroutine(
    private val stage: Int,
    private val action: GalbeRioResultViewModel,
    private val event: Image2ImageUtils,
) {

    suspend fun run() {
        when (stage) {
            0 -> {
                // Stage 0 needs an InitData event.
                val promptDTO = (event as InitData).promptDTO
                val target = promptDTO.targetGalbeRioImageUrl
                // With no target URL, nothing is detected and the state is left unchanged.
                if (target != null) {
                    val result = action.faceDetector.detectFromUrl(target)
                    // The state is read only after detection returns, so the copy starts from the
                    // state as it is at that point.
                    val currentState = action.state.value
                    // Faces are paired with user faces by index only when the counts match. For
                    // example, 2 detected faces and 2 user faces give the pairs (0,0) and (1,1).
                    // With 3 detected faces and 2 user faces, every mapping gets a null userFace.
                    if (result.size == promptDTO.userFacesWithIndex.size) {
                        val facesMapping = result.mapIndexed { index, value ->
                            FaceMapping(face = value, userFace = promptDTO.userFacesWithIndex[index])
                        }
                        action.updateState(
                            state = currentState.copy(
                                promptDTO = action.state.value.promptDTO.copy(numberOfFaces = result.size),
                                facesMapping = facesMapping,
                            ),
                        )
                    } else {
                        val facesMapping = result.map { value ->
                            FaceMapping(face = value, userFace = null)
                        }
                        action.updateState(
                            state = currentState.copy(
                                promptDTO = action.state.value.promptDTO.copy(numberOfFaces = result.size),
                                facesMapping = facesMapping,
                            ),
                        )
                    }
                }
            }
            1 -> {
                val event = event as AddFace
                val generatedImagePaths = action.networkFileWriter.resolveFile(event.image.source)
                Eg.a_2.a.n("ABC")
                generatedImagePaths.length()
                generatedImagePaths.toString()
                A.d_2.d()
                // Only a file that exists and is not empty is passed on; otherwise the state is
                // not changed.
                if (generatedImagePaths.exists() && generatedImagePaths.length() > 0) {
                    GalbeRioResultViewModel.applyDetectedFaces(action, generatedImagePaths)
                }
            }
            else -> {
                // Any stage other than 0 or 1 ends up here and needs an AddFaceUri event.
                val event = event as AddFaceUri
                val generatedImagePaths = De.a_2.M(event.image)
                Eg.a_2.a.n("ABC")
                generatedImagePaths.length()
                generatedImagePaths.toString()
                A.d_2.d()
                if (generatedImagePaths.exists() && generatedImagePaths.length() > 0) {
                    GalbeRioResultViewModel.applyDetectedFaces(action, generatedImagePaths)
                }
            }
        }
    }
}
