package app.premium.screen

import co.garrebex.base.data.ArtPromptDTO

/**
 * The generating screen's navigation argument (`art_generating_screen?parametersArg=<json>`):
 * the prompt to generate, as the generation screens send it.
 */
typealias PremiumScreenArg = ArtPromptDTO
