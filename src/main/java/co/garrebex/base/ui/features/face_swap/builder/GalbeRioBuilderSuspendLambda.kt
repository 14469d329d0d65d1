/*
 * Runs one face-swap builder action as the body of a two-argument coroutine lambda, with the
 * constructor's label choosing which action. invoke builds a fresh copy through create and calls
 * invokeSuspend on it once; no branch suspends, so the whole action finishes in that call. One
 * branch detects faces in an AddFaceUri image and stores a face mapping per face in the view model
 * state. The other two can pass saveFaceAndBuildPrompt's result for an image file to the action's
 * onDone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package co.garrebex.base.ui.features.face_swap.builder

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class GalbeRioBuilderSuspendLambda(
    private val label: Int,
    private val viewModel: GalbeRioBuilderViewModel,
    private val argument: GalbeRioBuilderAction,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      GalbeRioBuilderSuspendLambda(label, viewModel, argument, completion as Continuation<Any?>) as Continuation<Unit>

  /**
   * The value invokeSuspend returns is dropped, so callers always get Unit.
   */
  override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
    (create(p1, p2) as GalbeRioBuilderSuspendLambda).invokeSuspend(Result.success(Unit))
    return Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // label 0 expects an AddFaceUri argument, 1 an AddFace, and any other value a LoadTemplate; a
    // mismatch fails at the cast with ClassCastException.
    when (this.label) {
      0 -> {
        result.getOrThrow()
        val faces = viewModel.faceDetector.detectFaces((argument as AddFaceUri).image)
        val state = viewModel.state.value
        // Every detected face starts with a null mapping, so userFacesWithIndex holds an empty
        // entry per face. With no faces both lists are empty.
        val faceMappings = faces.map { FaceMapping(it, null) }
        viewModel.updateState(
            state.copy(
                promptDto = viewModel.state.value.promptDto.copy(userFacesWithIndex = faceMappings.map { it.userFace.orEmpty() }),
                facesMapping = faceMappings,
            )
        )
        return Unit
      }
      1 -> {
        result.getOrThrow()
        val image = viewModel.networkFileWriter.write((argument as AddFace).image.source)
        Eg.a_2.a.n("ABC")
        image.length()
        image.toString()
        A.d_2.d()
        (argument as AddFace).onDone(viewModel.saveFaceAndBuildPrompt(image))
        return Unit
      }
      else -> {
        result.getOrThrow()
        val image = De.a_2.M((argument as LoadTemplate).templateImageUrl)
        Eg.a_2.a.n("ABC")
        image.length()
        image.toString()
        A.d_2.d()
        // Only a non-empty file is handed on.
        if (image.exists() && image.length() > 0L) {
          (argument as LoadTemplate).onDone(viewModel.saveFaceAndBuildPrompt(image))
        }
        return Unit
      }
    }
  }
}
