package co.garrebex.base.ui.features.template_detail

/**
 * An input of the template detail screen's view model ([TemplateDetailViewModel.handleAction]):
 * load the templates, save the shown template's image. Abstract rather than sealed, because one
 * input ([TemplateDetailSingleton]) is a Java class.
 */
abstract class TemplateDetailContent
