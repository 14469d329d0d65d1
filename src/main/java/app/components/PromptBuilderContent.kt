package app.components

import androidx.compose.runtime.Composable
import app.art.ui.renderPromptGroups

/**
 * The prompt builder's phrase groups ([renderPromptGroups]); once every group has a pick, [onDone]
 * gets the picks in group order, joined by commas, as the prompt.
 */
@Composable
fun PromptBuilderContent(options: Map<String, List<String>>, isPremium: Boolean, onDone: (String) -> Unit) {
    renderPromptGroups(isPremium, options) { picks -> onDone(options.keys.mapNotNull { picks[it] }.joinToString(", ")) }
}
