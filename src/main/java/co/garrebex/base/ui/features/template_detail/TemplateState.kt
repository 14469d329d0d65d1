package co.garrebex.base.ui.features.template_detail

import co.garrebex.base.data.api.model.art.ArtStyle

/**
 * Immutable screen state; every change replaces the whole value through copy.
 */
data class TemplateState(
    val styles: List<ArtStyle>,
    val templates: List<ByStyle>,

    val isShowedAdLimitDialog: Boolean,
)
