package items

import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO

/** One generated picture of a result screen's pager: a [GenerateResult]. */
typealias GeneratedItem = GenerateResult

/** The picture's url. */
val GeneratedItem.imageUrl: String get() = resultUrl

/** The prompt the picture was made from. */
val GeneratedItem.artPrompt: ArtPromptDTO? get() = promptDTO
