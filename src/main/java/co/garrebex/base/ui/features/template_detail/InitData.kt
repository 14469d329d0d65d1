/*
 * Action that makes TemplateDetailViewModel load the templates sharing this template's art type.
 */
package co.garrebex.base.ui.features.template_detail

import co.garrebex.base.data.art_template.PromptTemplate

data class InitData(
    val promptTemplate: PromptTemplate
) : TemplateDetailContent()
