package co.garrebex.base.ui.features.face_swap.builder

/**
 * An input of the face-swap builder ([GalbeRioBuilderViewModel.handleAction]): load the template,
 * add a user face, map faces, submit. Abstract rather than sealed, because two of the inputs
 * ([SubmitAction], [ResetAction]) are Java classes.
 */
abstract class ArtSubmitGenerate
