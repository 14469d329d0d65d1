package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.ArtPromptDTO

class UpdatePrompt(
    val newPrompt: ArtPromptDTO,
) : ArtSubmitGenerate() {
    // The selection part is always null, so it adds 0 to the hash
    override fun hashCode(): Int {
        return newPrompt.hashCode() * 31
    }

    /**
     * Only newPrompt is compared, which keeps equals consistent with hashCode; change both
     * together if a field is added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePrompt) return false

        if (newPrompt != other.newPrompt) return false

        return true
    }

    override fun toString(): String {
        return "UpdatePrompt(newPrompt=$newPrompt, selection=null)"
    }
}
