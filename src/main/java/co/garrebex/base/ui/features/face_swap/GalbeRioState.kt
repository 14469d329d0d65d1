package co.garrebex.base.ui.features.face_swap

/**
 * The collections are star-typed, so readers get Any? entries and must cast them.
 */
data class GalbeRioState(
    val hasError: Boolean,
    val uploading: Boolean,
    val templateStyles: Map<*, *>,
    val uploadedStyles: List<*>,
    val loading: Boolean
)
