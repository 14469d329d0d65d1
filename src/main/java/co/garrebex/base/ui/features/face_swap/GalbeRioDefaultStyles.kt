package co.garrebex.base.ui.features.face_swap

// Two fixed event instances, matched by equality in GalbeRioViewModel.onEvent.
class GalbeRioDefaultStyles private constructor() : GalbeRioEvent() {
    companion object {
        /**
         * There is no equals override, so identity decides: each instance matches only itself.
         */
        val defaultStyle = GalbeRioDefaultStyles()
        val alternateStyle = GalbeRioDefaultStyles()
    }
}
