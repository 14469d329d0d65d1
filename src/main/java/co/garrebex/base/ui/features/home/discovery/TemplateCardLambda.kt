/*
 * Supplies the per-index content of a lazy grid of template cards. The template at the index is
 * paired with the first style whose name equals its style field, or null when none does, and both
 * go to TemplateCard.
 */
package co.garrebex.base.ui.features.home.discovery

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import components.TemplateCard
import kotlinx.coroutines.CoroutineScope

internal fun templateCardLambda(
    templates: List<PromptTemplate>,
    styles: List<ArtStyle>,
    showLabels: Boolean,
    onTemplateSelected: (PromptTemplate, ArtStyle?) -> Unit,
    scope: CoroutineScope,
    navController: MutableState<Boolean>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val template = templates[index]
    val style = styles.firstOrNull { it.name == template.style }
    val onPrompt = remember(onTemplateSelected, template, style, scope) {
        // Keyed on the callback, template, style and scope, so the action is reused across
        // recompositions; navController is not a key.
        PromptGenerateAction(onTemplateSelected, template, style, scope, navController)
    }
    TemplateCard(
        modifier = null,
        template = template,
        style = style,
        showLabels = showLabels,
        onPrompt = onPrompt
    )
}
