package co.garrebex.base.ui.features.template_detail

/** Route of the image result screen, which a template's "apply" opens. */
const val ImageResultRoute = "image_to_image_result_screen"
