package app.generate

/**
 * The generating screen's argument (`art_generating_screen?parametersArg=<json>`): the request to
 * generate, an ArtPromptDTO, which every screen that opens it encodes.
 */
typealias GenerateNavArg = co.garrebex.base.data.ArtPromptDTO
