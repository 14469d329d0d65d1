package promptbuilder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The phrase groups of the prompt builder, in the order the sheet shows them; the serial names
 * are the keys of `jsons/prompt_builder_content.json`.
 */
@Serializable
enum class PromptBuilderContent {
    @SerialName("subject")
    ONE,

    @SerialName("keywords")
    TWO,

    @SerialName("style")
    THREE,

    @SerialName("artist")
    FOUR,

    @SerialName("composition")
    FIVE,

    @SerialName("lighting")
    SIX,

    @SerialName("color")
    SEVEN,
}
