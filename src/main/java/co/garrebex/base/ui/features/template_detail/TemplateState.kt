package co.garrebex.base.ui.features.template_detail

import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate

/**
 * Immutable screen state; every change replaces the whole value through copy.
 */
data class TemplateState(
    val styles: List<ArtStyle>,
    val templates: List<PromptTemplate>,

    val isShowedAdLimitDialog: Boolean,
) {
    /** [templates] under the name the screen's pager reads. */
    val templateList: List<PromptTemplate> get() = templates

    /** [styles] under the name the screen reads. */
    val artStyleList: List<ArtStyle> get() = styles
}
