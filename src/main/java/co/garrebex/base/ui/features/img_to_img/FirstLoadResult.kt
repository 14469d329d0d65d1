/*
 * Event carrying the prompt from the first load; equality, hash code and string form all depend
 * only on promptDTO, so two instances with equal prompts compare equal.
 */
package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.ArtPromptDTO

class FirstLoadResult(
    val promptDTO: ArtPromptDTO
) : ArtSubmitGenerate() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstLoadResult) return false

        if (promptDTO != other.promptDTO) return false

        return true
    }

    override fun hashCode(): Int {
        return promptDTO.hashCode()
    }

    override fun toString(): String {
        return "FirstLoadResult(promptDTO=$promptDTO)"
    }
}
