package app.ui.imagetoimage

/**
 * An input of the face-swap result screen's view model
 * ([co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel.handleAction]).
 */
interface Action
