package co.garrebex.base.ui.features.txt_to_img

/**
 * The text-to-image view model's state under the name the generate screen's content uses: the
 * style tap it builds (StyleScreenLambda kind 1) reads its holder as [PromptState].
 */
typealias PromptGenerateState = PromptState
