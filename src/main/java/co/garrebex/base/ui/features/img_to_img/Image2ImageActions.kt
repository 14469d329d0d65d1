package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.ArtPromptDTO

/*
 * The image-to-image events under the names their classes and Image2ImageViewModel use.
 */

/** The events' base, under the name the event classes extend. */
typealias ArtSubmitGenerate = Image2ImageEvents

/** Ends the loading the screen shows (generation was handed on); the prompt and styles stay. */
object Reset : Image2ImageEvents()

/** The new prompt, under the name Image2ImageViewModel reads. */
val UpdatePrompt.prompt: ArtPromptDTO get() = newPrompt

/** The prompt restored from a result, under the name Image2ImageViewModel reads. */
val FirstLoadResult.prompt: ArtPromptDTO get() = promptDTO
