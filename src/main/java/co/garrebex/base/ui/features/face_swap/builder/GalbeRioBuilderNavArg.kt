package co.garrebex.base.ui.features.face_swap.builder

/** The face-swap builder's route argument ([GalbeRioBuilderArg]) under the name the template flow uses. */
typealias GalbeRioBuilderNavArg = GalbeRioBuilderArg
