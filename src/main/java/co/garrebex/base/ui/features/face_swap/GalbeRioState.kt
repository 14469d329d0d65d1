package co.garrebex.base.ui.features.face_swap

import co.garrebex.base.data.galberio.GalbeRioStyle

/**
 * templateStyles holds the online templates by category, uploadedStyles the user's own uploads.
 */
data class GalbeRioState(
    val hasError: Boolean,
    val uploading: Boolean,
    val templateStyles: Map<String, List<GalbeRioStyle>>,
    val uploadedStyles: List<GalbeRioStyle>,
    val loading: Boolean
) {
    /** [loading] under the name the screen reads. */
    val isLoading: Boolean get() = loading

    /** [hasError] under the name the screen reads. */
    val isError: Boolean get() = hasError
}
