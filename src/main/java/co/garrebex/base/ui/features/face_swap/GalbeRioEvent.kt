/*
 * Sealed root of the events that GalbeRioViewModel.onEvent dispatches on.
 */
package co.garrebex.base.ui.features.face_swap

sealed class GalbeRioEvent
