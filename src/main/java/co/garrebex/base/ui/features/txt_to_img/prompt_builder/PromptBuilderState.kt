/*
 * Immutable state holding prompt lists keyed by group name and a string-to-string selection map.
 */
package co.garrebex.base.ui.features.txt_to_img.prompt_builder

data class PromptBuilderState(
    val promptsGroups: Map<String, List<String>>,
    val selected: Map<String, String>
)
